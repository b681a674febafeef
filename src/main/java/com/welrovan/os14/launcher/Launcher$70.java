/*
 * Update listener that passes a ValueAnimator's Float value to both views of a launcher state
 * change as transition progress. Kind 0 passes the value as it is. Any other kind passes one minus
 * the value, so an animator running from 0 to 1 drives progress from 1 down to 0.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class Launcher$70 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
	final Launcher owner;
    final View fromView;
    final View toView;

    public Launcher$70(Launcher launcher, ViewGroup fromView, ViewGroup toView, int kind) {
        this.kind = kind;
        this.owner = launcher;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
		switch (this.kind) {
			default: {
				Launcher launcher = this.owner;
				float full = 1f;
				// For example, an animated value of 0.25 gives progress 0.75 for both the from
				// view and the to view.
				float progress = full - ((Float) animation.getAnimatedValue()).floatValue();
				Launcher.updateTransitionProgress(launcher, this.fromView, progress);
				Launcher.updateTransitionProgress(launcher, this.toView, progress);
				break;
			}
		
			case 0: {
				// A null animator fails here with a named exception before the cast below.
				if (animation == null) {
					throw new RuntimeException("animation is null");
				} else {
					Launcher launcher = this.owner;
					float progress = ((Float) animation.getAnimatedValue()).floatValue();
					Launcher.updateTransitionProgress(launcher, this.fromView, progress);
					Launcher.updateTransitionProgress(launcher, (AppsCustomizeTabHost) this.toView, progress);
				}
			}
		}
    }
}
