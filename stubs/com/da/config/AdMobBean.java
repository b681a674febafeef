package com.da.config;

import androidx.lifecycle.LifecycleObserver;

/** Stand-in for the ad-config library's AdMob ad unit: an ad never loads, callbacks are never called. */
public class AdMobBean implements LifecycleObserver {
    public boolean loaded;

    public void loadAd() {
    }

    public void loadAd(Object callback) {
    }
}
