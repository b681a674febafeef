package com.welrovan.os14.launcher;

import android.animation.TimeInterpolator;

/** Eases like an object moving toward the eye along z, with the given focal length. */
final class Workspace$ZInterpolator implements TimeInterpolator {
    private final float focalLength;

    public Workspace$ZInterpolator(float foc) {
        focalLength = foc;
    }

    @Override
    public float getInterpolation(float input) {
        return (1.0f - focalLength / (focalLength + input)) / (1.0f - focalLength / (focalLength + 1.0f));
    }
}
