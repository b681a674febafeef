package com.weather.widget;

import android.view.View;

import app.weather.widget.WeatherWidgetView;
import kotlin.jvm.internal.Ref;

/**
 * Shows a fetched weather reading on the main thread. Kind 4: the toolbox card keeps it in its
 * holder and redraws; kind 5: the weather widget takes it as its location and updates its views.
 */
public final class WeatherRunnable implements Runnable {
    public final View view;
    public final WeatherLoader result;
    public final int kind;
    public final Object holder;

    public WeatherRunnable(View view, WeatherLoader result, int kind, Object holder) {
        this.view = view;
        this.result = result;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((Ref.ObjectRef<Object>) holder).element = result;
            view.invalidate();
        } else {
            WeatherWidgetView widget = (WeatherWidgetView) view;
            widget.location = result;
            widget.updateCurrentViews();
        }
    }
}
