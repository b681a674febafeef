/*
 * Keeps a view's visibility in step with its alpha during an animation, and uses a hardware layer
 * while the animation runs. Each update hides the view once alpha drops below 0.01 and shows it
 * once alpha rises above that; the layer is turned on at start and off at end.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

final class Workspace$AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    final View view;

    public Workspace$AlphaUpdateListener(View view) {
        this.view = view;
    }

    public static void updateVisibility(View view) {
        boolean z = Workspace.mSwipeGestureOn;
        // Visibility changes only when it differs from the target, and an alpha of exactly 0.01
        // leaves it as it is.
        if (view.getAlpha() < 0.01f && view.getVisibility() != 8) {
            view.setVisibility(8);
        } else if (view.getAlpha() > 0.01f && view.getVisibility() != 0) {
            view.setVisibility(0);
        }
    }

    /**
     * Empty; a canceled ValueAnimator still calls onAnimationEnd, which resets the layer.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        // Once the layer is dropped, visibility is settled from the final alpha.
        view.setLayerType(0, null);
        updateVisibility(view);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // Layer type 2 is a hardware layer, which onAnimationEnd removes again.
        view.setLayerType(2, null);
        // For this one view id the start does not force visibility, and the updates alone decide
        // it.
        if (view.getId() == 2131363405) {
            return;
        }
        view.setVisibility(0);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        updateVisibility(this.view);
    }
}
