package com.welrovan.os14.launcher;

import android.view.animation.Interpolator;

/** Runs past the end and settles back, by a fixed tension. */
public class SmoothPagedView$OvershootInterpolator implements Interpolator {
    private static final float DEFAULT_TENSION = 1.3f;
    private final float mTension = DEFAULT_TENSION;

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * ((mTension + 1) * t + mTension) + 1.0f;
    }
}
