/*
 * Both constructors clamp the bounds before getInterpolation uses them as the corners of its
 * ramps.
 */
package interpolators;

import android.view.animation.Interpolator;

/**
 * Rises linearly from 0 to 1 up to the lower bound, stays at 1, and falls linearly back to 0 after the upper bound.
 */
public final class BreathInterpolator implements Interpolator {

    public final float lowerBound, upperBound;

    /**
     * This form makes the shape symmetric: lowerBound is clamped to 0..0.5 and upperBound mirrors
     * it, so 0.8 yields 0.5 and 0.5.
     */
    public BreathInterpolator(final float lowerBound) {
        this.lowerBound = Math.min(Math.max(lowerBound, 0), 0.5f);
        this.upperBound = 1 - this.lowerBound;
    }

    /**
     * Accepts the bounds in either order and clamps both to 0..1.
     */
    public BreathInterpolator(final float lowerBound, final float upperBound) {
        this.lowerBound = Math.min(Math.max(Math.min(lowerBound, upperBound), 0), 1);
        this.upperBound = Math.min(Math.max(Math.max(lowerBound, upperBound), 0), 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        // The bound checks skip a ramp of zero width, which would otherwise divide by zero. With
        // lowerBound 0.2, input 0.1 gives 0.5 and input 0.9 gives -5 * 0.9 + 5 = 0.5. Inputs are
        // not clamped, so -1 gives -5.
        if (input <= lowerBound && lowerBound > 0) {
            final float alpha1 = (1 / lowerBound), beta1 = 0;
            return alpha1 * input + beta1;
        } else if (input >= upperBound && upperBound < 1) {
            final float alpha2 = (1 / (upperBound - 1)), beta2 = (1 / (1 - upperBound));
            return alpha2 * input + beta2;
        } else {
            return 1f;
        }
    }

}
