/*
 * Holds fling state: start, final and current positions, velocities, distance, duration, a
 * finished flag and an interpolator. Once per class load it precomputes two spline lookup tables
 * of SPLINE_SIZE + 1 entries, sampled at alpha = i / SPLINE_SIZE.
 */
package app.scroll;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.ViewConfiguration;

import com.bumptech.glide.g;

public final class FlingScroller {
	public float friction;
	public long startTime;
	public int startX;
	public int startY;
	public int finalX;
	public int finalY;

	public int currX;
	public int currY;

	public int velocity;
	public float currVelocity;
	public float distance;
	public int duration;
	public boolean finished;
	public TimeInterpolator interpolator;

	public static final float[] SPLINE_POSITION;
	public static final float[] SPLINE_TIME;
	public static final float PHYSICAL_COEFF;
	public static float PHYSICAL_SCALE;
	public static final float SPLINE_CONTROL_X1;
	public static final float SPLINE_CONTROL_X2;
	public static final float SPLINE_CONTROL_Y1 = 0.35000002f;
	public static final int SPLINE_SIZE = 100;

	static {
		Math.log(0.78);
		Math.log(0.9);
		SPLINE_CONTROL_X1 = 0.5f;
		SPLINE_CONTROL_X2 = 0.175f;
		SPLINE_POSITION = new float[SPLINE_SIZE + 1];
		SPLINE_TIME = new float[SPLINE_SIZE + 1];
		// lower bisection bounds carry over from one sample to the next
		float xMin = 0.0f;
		float yMin = 0.0f;
		// For each alpha the loop searches for the x at which 3x(1-x)(0.35x + 0.175(1-x)) + x^3
		// lies within 1e-5 of alpha. It lowers xMax when the curve overshoots and raises xMin
		// otherwise.
		for (int i = 0; i < SPLINE_SIZE; ++i) {
			final float alpha = i / (float)SPLINE_SIZE;
			float xMax = 1.0f;
			float x;
			float oneMinusX;
			float coefX;
			float cubeX;
			while (true) {
				x = android.support.v4.media.a_2.C(xMax, xMin, 2.0f, xMin);
				oneMinusX = 1.0f - x;
				coefX = x * 3.0f * oneMinusX;
				cubeX = x * x * x;
				final float curveX = (SPLINE_CONTROL_Y1 * x + SPLINE_CONTROL_X2 * oneMinusX) * coefX + cubeX;
				if (Math.abs(curveX - alpha) < 1.0E-5) {
					break;
				}
				if (curveX > alpha) {
					xMax = x;
				} else {
					xMin = x;
				}
			}
			// The position table stores a second cubic, 3x(1-x)(0.5(1-x) + x) + x^3, evaluated at
			// the x just found.
			FlingScroller.SPLINE_POSITION[i] = (oneMinusX * SPLINE_CONTROL_X1 + x) * coefX + cubeX;
			float yMax = 1.0f;
			float y;
			float oneMinusY;
			float coefY;
			float cubeY;
			// This is the same search with the curves swapped: y solves the 0.5 curve, and
			// SPLINE_TIME stores the 0.35/0.175 curve at that y.
			while (true) {
				y = android.support.v4.media.a_2.C(yMax, yMin, 2.0f, yMin);
				oneMinusY = 1.0f - y;
				coefY = y * 3.0f * oneMinusY;
				cubeY = y * y * y;
				final float curveY = (SPLINE_CONTROL_X1 * oneMinusY + y) * coefY + cubeY;
				if (Math.abs(curveY - alpha) < 1.0E-5) {
					break;
				}
				if (curveY > alpha) {
					yMax = y;
				} else {
					yMin = y;
				}
			}
			FlingScroller.SPLINE_TIME[i] = (y * SPLINE_CONTROL_Y1 + oneMinusY * SPLINE_CONTROL_X2) * coefY + cubeY;
		}
		// The loop stops at i = 99, so the alpha = 1 endpoint of both tables is set to exactly 1
		// here.
		FlingScroller.SPLINE_TIME[SPLINE_SIZE] = (FlingScroller.SPLINE_POSITION[SPLINE_SIZE] = 1.0f);
		PHYSICAL_COEFF = 8.0f;
		PHYSICAL_SCALE = 1.0f;
		PHYSICAL_SCALE = 1.0f / g.x0(1.0f);
	}

	public FlingScroller(final Context context) {
		final int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
		ViewConfiguration.getScrollFriction();
		// A new scroller starts finished, with no interpolator.
		this.finished = true;
		this.interpolator = null;
		final float density = context.getResources().getDisplayMetrics().density;
		ViewConfiguration.getScrollFriction();
	}
}
