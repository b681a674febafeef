/*
 * Animation listener that removes a root blur view when its animation ends. The view's background
 * is cleared, its weak drag-view reference is dropped, and the view is detached from the
 * launcher's root layout. Start, cancel and repeat need no action.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;

import com.welrovan.os14.launcher.blur.LauncherRootBlurView;

final class Launcher$128 implements Animator.AnimatorListener {
    final Launcher launcher;

    final com.welrovan.os14.launcher.blur.LauncherRootBlurView view;

    public Launcher$128(Launcher launcher, LauncherRootBlurView view) {
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setBackgroundDrawable(null);
        // Clearing the reference as well as removing the view means this blur view no longer
        // points at the drag view once detached.
        this.view.mDragViewWeak = null;
        Launcher.getRootLayout(this.launcher).removeView(this.view);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
