/*
 * Runnable that first checks that its AnimatorSet is still the launcher's current state animation.
 * If it is, it scales the tab host, reports the transition start for both views, and starts the
 * animation after the tab host's next draw.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.view.View;

final class Launcher$76 implements Runnable {
	final Launcher owner;
	final AnimatorSet stateAnimation;
	final AppsCustomizeTabHost toView;
	final float scale;
	final View fromView;
	final boolean animated;

    public Launcher$76(Launcher launcher, AnimatorSet stateAnimation, AppsCustomizeTabHost theView, float scale, Workspace fromView, boolean animated) {
        this.owner = launcher;
        this.stateAnimation = stateAnimation;
        this.toView = theView;
        this.scale = scale;
		this.fromView = fromView;
        this.animated = animated;
    }

    @Override
    public final void run() {
        // Returning early lets a newer transition replace this one, so neither its scale nor its
        // start events take effect.
        if (Launcher.getStateAnimation(this.owner) != this.stateAnimation) {
            return;
        }

        // Scale is set before the start events are sent, so the views already carry it when they
        // receive them.
        Launcher.applyViewScale(this.owner, this.toView, this.scale);
        this.owner.dispatchOnLauncherTransitionStart(this.fromView, this.animated, false);
        this.owner.dispatchOnLauncherTransitionStart(this.toView, this.animated, false);
        LauncherAnimUtils.startAnimationAfterNextDraw(Launcher.getStateAnimation(this.owner), this.toView);
    }
}
