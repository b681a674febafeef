package com.welrovan.os14.launcher;

import android.animation.TimeInterpolator;

/** Decelerates along 1 - base^-t, scaled so that t = 1 gives 1. */
public class LogDecelerateInterpolator implements TimeInterpolator {
    private final int base;
    private final float logScale;

    public LogDecelerateInterpolator(int base) {
        this.base = base;
        this.logScale = 1f / computeLog(1f);
    }

    private float computeLog(float t) {
        return 1f - (float) Math.pow(base, -t);
    }

    @Override
    public float getInterpolation(float t) {
        return computeLog(t) * logScale;
    }
}
