package com.weather.widget;

/** One day of the forecast: its name, high and low (Fahrenheit) and weather code. */
public final class DailyForecast {
    public String day;
    public String high;
    public String low;
    public String code;
}
