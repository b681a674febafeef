/*
 * Implements an ease-out quintic curve, (t-1)^5 + 1. Input 0 gives 0, input 1 gives 1, and 0.5
 * gives 0.96875.
 */
package app.scroll;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.welrovan.os14.launcher.PagedView;

public final class EaseOutQuintInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(final float input) {
		float t = input - 1.0f;
		final Rect rect = PagedView.TEMP_RECT;
		return t * t * t * t * t + 1.0f;
	}
}
