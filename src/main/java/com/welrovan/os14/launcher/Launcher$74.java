package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Update listener for two kinds of transition. Kind 0 passes the animator's Float value as
 * progress to a Launcher's workspace and tab host. Other kinds pass the animated fraction as a
 * step for both views through a LauncherStateTransitionAnimation.
 */
final class Launcher$74 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
	final Object target;
    final View fromView;
    final View toView;

    public Launcher$74(Object launcher, ViewGroup fromView, ViewGroup toView, int kind) {
        this.kind = kind;
        this.target = launcher;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
		float alpha;
		switch (this.kind) {
			case 0: {
				// A null animator fails here with a named exception before the cast.
				if (animation == null) {
					throw new RuntimeException("animation is null");
				}

                alpha = ((Float) animation.getAnimatedValue()).floatValue();
                Launcher launcher = (Launcher) this.target;
                Launcher.updateTransitionProgress(launcher, this.fromView, alpha);
                Launcher.updateTransitionProgress(launcher, (AppsCustomizeTabHost) this.toView, alpha);
				break;
			}
			
			default: {
				// The default path uses the interpolated 0 to 1 fraction rather than the
				// animator's Float value, and reads it a second time for the to view.
				float fraction = animation.getAnimatedFraction();
                LauncherStateTransitionAnimation transition = (LauncherStateTransitionAnimation) this.target;
                transition.dispatchOnLauncherTransitionStep(fraction, this.fromView);
                transition.dispatchOnLauncherTransitionStep(animation.getAnimatedFraction(), this.toView);
			}
        }
    }
}
