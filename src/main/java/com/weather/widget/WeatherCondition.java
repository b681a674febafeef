package com.weather.widget;

/** The current condition's text, and a second text shown when the first is empty. */
public final class WeatherCondition {
    public String text;
    public String fallbackText;
}
