/*
 * Returns a step function over values spread evenly across 0..1, holding one value for each
 * segment.
 */
package interpolators;

import android.view.animation.Interpolator;

public final class DiscreteInterpolator implements Interpolator {

    public final float[] values;
    public float[] fractions;
    public float interval;

    public DiscreteInterpolator(final float... values) {
        this.values = values;
        // With fewer than two values, fractions stays null, and the early returns keep it unread.
        if (values != null && values.length > 1) {
            fractions = new float[values.length];
            interval = 1f / (values.length - 1);
            for (int i = 0; i < this.values.length; i++) {
                fractions[i] = i * interval;
            }
        }
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (values == null || values.length == 0) return 0;
        if (values.length == 1) return values[0];

        fraction = Math.max(0, Math.min(fraction, 1));

        int startIndex = 0;
        for (int i = 0; i < values.length - 1; i++) {
            if (fraction == fractions[i] || fraction == fractions[i + 1] || (fraction > fractions[i] && fraction < fractions[i + 1])) {
                startIndex = i;
                break;
            }
        }
        // Returns the lower end of the matched segment. With {0, 10, 4}, fraction 0.3 and an exact
        // 0.5 both give 0, and 0.75 gives 10.
        return values[startIndex];
    }

}
