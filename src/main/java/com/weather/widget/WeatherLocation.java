package com.weather.widget;

/** The location the user chose for the weather screen. */
public final class WeatherLocation {
    public String locationName;
    public String locationKey;
}
