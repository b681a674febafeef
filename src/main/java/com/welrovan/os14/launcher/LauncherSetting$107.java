/*
 * Animator listener whose behavior is picked by mode. Mode 0 puts the view's scale back to 1 when
 * the animation is cancelled, so a cut-short scale animation doesn't leave the view resized. Mode
 * 1 hides the view when the animation ends. Every other pairing of mode and callback only calls
 * the adapter's default.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class LauncherSetting$107 extends AnimatorListenerAdapter {
    public final int mode;
    final View view;

    public LauncherSetting$107(int mode, View view) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0 -> {
                super.onAnimationCancel(animation);
                View view2 = this.view;
                view2.setScaleX(1.0f);
                view2.setScaleY(1.0f);
            }
            default -> super.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            // INVISIBLE hides the view but keeps its space in the layout.
            case 1 -> this.view.setVisibility(View.INVISIBLE);
            default -> super.onAnimationEnd(animation);
        }
    }
}
