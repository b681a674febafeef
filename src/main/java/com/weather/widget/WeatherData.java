package com.weather.widget;

/** Weather read from the cache of the weather screen, for one location. */
public final class WeatherData {
    public String locationName;
    public String locationKey;
}
