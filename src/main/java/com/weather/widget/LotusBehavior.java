package com.weather.widget;

/** Weather parsed from the stored data of the weather screen, for one city. */
public final class LotusBehavior {
    public String city;
    public String cityCode;
}
