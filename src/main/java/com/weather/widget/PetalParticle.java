package com.weather.widget;

public interface PetalParticle {
    void asyncRequestSuccess(String data, int serviceId);

    void asyncRequestError(Exception e);
}
