/*
 * An animator listener that adds no behaviour: both overrides only call the
 * AnimatorListenerAdapter defaults, which do nothing, so attaching it has no effect.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class Folder$17 extends AnimatorListenerAdapter {
    public Folder$17() {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
