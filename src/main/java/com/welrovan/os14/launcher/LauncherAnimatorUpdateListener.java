package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;

/** Turns an animator's value b (0..1) into the pair (1 - b, b) for blending two states. */
abstract class LauncherAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float b = (Float) animation.getAnimatedValue();
        onAnimationUpdate(1f - b, b);
    }

    abstract void onAnimationUpdate(float a, float b);
}
