/*
 * Animation listener that acts only at the end of the animation: it clears the view's background
 * and then detaches the view from the launcher's drag layer. Start, cancel and repeat callbacks do
 * nothing.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.view.View;

final class Launcher$115 implements Animator.AnimatorListener {
    final Launcher launcher;

    final View view;

    public Launcher$115(Launcher launcher1, View view) {
        this.launcher = launcher1;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.setBackgroundDrawable(null);
        Launcher.getDragLayer(this.launcher).removeView(view);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
