/*
 * Listener for a move from the workspace to the drawer that carries a given animated flag. When
 * the animation starts, it clears the drawer's translation, makes it visible and brings it to the
 * front. When it ends, it reports the end of the transition for both views and hides the search
 * bar if there is one.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$71 extends AnimatorListenerAdapter {
    final Launcher owner;
    final AppsCustomizeTabHost toView;
	final View fromView;
    final boolean animated;

    public Launcher$71(Launcher launcher, AppsCustomizeTabHost toView, Workspace fromView, boolean animated) {
        this.owner = launcher;
        this.toView = toView;
        this.fromView = fromView;
        this.animated = animated;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        this.owner.dispatchOnLauncherTransitionEnd(this.fromView, this.animated, false);
        this.owner.dispatchOnLauncherTransitionEnd(this.toView, this.animated, false);
        Launcher launcher = this.owner;
        if (launcher.mSearchDropTargetBar != null) {
            launcher.mSearchDropTargetBar.hideSearchBar();
        }

        System.currentTimeMillis();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        System.currentTimeMillis();

        // Translation is reset to zero because a close such as Launcher$81 leaves the drawer
        // shifted by its own width.
        this.toView.setTranslationX(0);
        this.toView.setTranslationY(0);
        this.toView.setVisibility(View.VISIBLE);
        this.toView.bringToFront();
    }
}
