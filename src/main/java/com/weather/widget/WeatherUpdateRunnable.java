package com.weather.widget;

import weatherview.PetalParticle;

/** Hands a loaded weather reading to its listener on the view's thread (kind 1). */
public final class WeatherUpdateRunnable implements Runnable {
    public final PetalParticle listener;
    public final WeatherLoader weather;
    public final int kind;
    public final WeatherLoader previous;

    public WeatherUpdateRunnable(PetalParticle listener, WeatherLoader weather, int kind, WeatherLoader previous) {
        this.listener = listener;
        this.weather = weather;
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public void run() {
        listener.onWeatherLoaded(weather, previous);
    }
}
