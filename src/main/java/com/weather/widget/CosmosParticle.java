package com.weather.widget;

/** Told when a weather view's refresh starts and ends. */
public interface CosmosParticle {
}
