/*
 * Holds two control points and computes points on a cubic Bezier curve between end points supplied
 * by the caller.
 */
package interpolators;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class BezierPath implements Interpolator {

    public PointF ctrl1;
    public PointF ctrl2;

    public BezierPath(final PointF ctrl1, final PointF ctrl2) {
        this.ctrl1 = ctrl1;
        this.ctrl2 = ctrl2;
    }

    // Point on the cubic Bezier curve from "from" to "to" with control points ctrl1 and ctrl2.
    public final PointF bezierPoint(final float fraction, final PointF from, final PointF to) {
        // b1 is 1 minus the fraction. At fraction 0.5 the four weights are 0.125, 0.375, 0.375 and
        // 0.125, and the weights sum to 1 for any fraction. The fraction is not clamped.
        final float b1 = (1 - fraction);
        final PointF point = new PointF();
        point.x = from.x * (b1 * b1 * b1)
                + ctrl1.x * (b1 * (3 * b1) * fraction)
                + ctrl2.x * (3 * b1 * fraction * fraction)
                + to.x * (fraction * fraction * fraction);
        point.y = from.y * (b1 * b1 * b1)
                + ctrl1.y * (b1 * (3 * b1) * fraction)
                + ctrl2.y * (3 * b1 * fraction * fraction)
                + to.y * (fraction * fraction * fraction);
        return point;
    }

    @Override
    public final float getInterpolation(final float fraction) {
        return 0;
    }

}
