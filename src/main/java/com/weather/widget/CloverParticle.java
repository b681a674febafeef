package com.weather.widget;

public interface CloverParticle {
    void onUpdated(WeatherLoader loader);
}
