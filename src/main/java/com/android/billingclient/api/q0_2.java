package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import com.weather.widget.CloverParticle;
import com.weather.widget.WeatherLoader;

/**
 * Mode 6: a weather widget's request came back; the reading is parsed off the main thread and
 * handed to the widget on it. Other modes are not used.
 */
public final class q0_2 implements Runnable {
    final Object target;
    final String data;
    final int mode;
    final boolean flag;

    public q0_2(Object target, String data, int mode, boolean flag) {
        this.target = target;
        this.data = data;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (mode == 6) {
            WeatherLoader loader = WeatherLoader.fromJson(data);
            CloverParticle widget = (CloverParticle) target;
            new Handler(Looper.getMainLooper()).post(() -> widget.onUpdated(loader));
        }
    }
}
