package com.weather.widget;

import java.util.ArrayList;

/** Weather read from the cache of the weather screen, for one location. */
public final class WeatherData {
    public String locationName;
    public String locationKey;
    public String updateTime;
    public WeatherLoader current;
    public final WeatherCondition condition = new WeatherCondition();
    public final ArrayList<DailyForecast> forecast = new ArrayList<>();

    public WeatherCondition getCondition() {
        return condition;
    }

    public WeatherLoader getCurrent() {
        return current;
    }
}
