/*
 * End listener for a drawer close without a reveal. It hides the drawer, reports the end of the
 * transition for both views with the given animated flag, and moves the drawer one width to the
 * right. It then runs the completion callback, calls onReturnToWorkspace for target state 1, and
 * updates the current page scroll.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$81 extends AnimatorListenerAdapter {
    final Launcher owner;
	final View fromView;
	final boolean animated;
	final View toView;
	final Runnable onCompleteRunnable;
	final int toState;

    public Launcher$81(Launcher launcher, AppsCustomizeTabHost fromView, boolean animated, Workspace toView, Runnable runnable, int toState) {
        this.owner = launcher;
		this.fromView = fromView;
		this.animated = animated;
		this.toView = toView;
		this.onCompleteRunnable = runnable;
		this.toState = toState;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View view = this.fromView;
        view.setVisibility(View.GONE);
        this.owner.dispatchOnLauncherTransitionEnd(view, this.animated, true);
		this.owner.dispatchOnLauncherTransitionEnd(this.toView, this.animated, true);
		// A translation equal to the width, for example 1080 for a drawer 1080 px wide, puts it
		// just past the right edge; Launcher$71 resets it to 0 on the next open.
		view.setTranslationX((float) view.getWidth());
		Runnable runnable = this.onCompleteRunnable;
		if (runnable != null) {
			runnable.run();
		}

		if (this.toState == 1) {
			Launcher.onReturnToWorkspace(this.owner);
		}

		this.owner.mAppsCustomizeContent.updateCurrentPageScroll();
    }
}
