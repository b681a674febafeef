package com.weather.widget;

/** A weather screen's background read of its stored data (run by TaskRunnable mode 5). */
public final class DepthComparator {
    public final WidgetWeatherActivity activity;

    public DepthComparator(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
