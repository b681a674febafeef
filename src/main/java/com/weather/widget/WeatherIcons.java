package com.weather.widget;

import com.welrovan.os14.launcher.R;

/** Forecast icons indexed by weather code: sunny below 4, cloudy below 8, rain up to 11. */
public final class WeatherIcons {
    private static final int[] ICONS = {
            R.drawable.forecast_sunny, R.drawable.forecast_sunny, R.drawable.forecast_sunny, R.drawable.forecast_sunny,
            R.drawable.forecast_cloudy, R.drawable.forecast_cloudy, R.drawable.forecast_cloudy, R.drawable.forecast_cloudy,
            R.drawable.forecast_rain, R.drawable.forecast_rain, R.drawable.forecast_rain, R.drawable.forecast_rain};

    public static int[] getIconIds() {
        return ICONS;
    }
}
