/*
 * Places the values at even steps over 0..1 and blends between the two neighbours of the fraction.
 * The blend is linear unless an interpolator was set for that segment.
 */
package interpolators;

import android.view.animation.Interpolator;

public final class CubicBezierEase implements Interpolator {

    public final float[] values;
    public float[] fractions;
    public Interpolator[] interpolators;
    public float interval;

    /**
     * With fewer than two values, fractions and interpolators stay null, and getInterpolation
     * returns a constant before reading them.
     */
    public CubicBezierEase(final float... values) {
        this.values = values;
        if (values != null && values.length > 1) {
            fractions = new float[values.length];
            interpolators = new Interpolator[values.length - 1];
            interval = 1f / (values.length - 1);
            for (int i = 0; i < this.values.length; i++) {
                fractions[i] = i * interval;
            }
        }
    }

    /**
     * Out-of-range indexes are ignored, and so are all calls when fewer than two values were
     * given.
     */
    public final void setInterpolator(final Interpolator value, final int index) {
        if (interpolators != null && index >= 0 && index < interpolators.length) {
            interpolators[index] = value;
        }
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (values == null || values.length == 0) return 0;
        if (values.length == 1) return values[0];

        fraction = Math.max(0, Math.min(fraction, 1));

        // An exact boundary fraction matches the lower segment first, and startIndex stays 0 if
        // nothing matches.
        int startIndex = 0;
        for (int i = 0; i < values.length - 1; i++) {
            if (fraction == fractions[i] || fraction == fractions[i + 1] || (fraction > fractions[i] && fraction < fractions[i + 1])) {
                startIndex = i;
                break;
            }
        }
        // Example with values {0, 10, 4}: the interval is 0.5, and fraction 0.75 falls in segment
        // 1 at local fraction 0.5. The linear result is 10 + 0.5 * (4 - 10) = 7.
        final float startFraction = (fraction - fractions[startIndex]) / interval;

        final Interpolator interpolator = interpolators[startIndex];
        if (interpolator != null) {
            final float startValue = values[startIndex];
            return startValue + interpolator.getInterpolation(startFraction) * (values[startIndex + 1] - startValue);
        }

        final float startValue = values[startIndex];
        return startValue + startFraction * (values[startIndex + 1] - startValue);
    }

}
