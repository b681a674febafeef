/*
 * Returns amplitude times the sine of the fraction spread over the given cycles, shifted by a
 * phase in radians and then by an offset.
 */
package interpolators;

import android.view.animation.Interpolator;

public final class SineInterpolator implements Interpolator {

    public final int cycles;
    public final float amplitude, phase, offset;

    public SineInterpolator(final int cycles) {
        this.cycles = cycles;
        amplitude = 1;
        phase = 0;
        offset = 0;
    }

    public SineInterpolator(final int cycles, final float amplitude, final float phase, final float offset) {
        this.cycles = cycles;
        this.amplitude = amplitude;
        this.phase = phase;
        this.offset = offset;
    }

    @Override
    public final float getInterpolation(final float fraction) {
        // With cycles 2 and the defaults, fraction 0.125 gives sin(pi / 2) = 1.
        return amplitude * (float) Math.sin(2 * Math.PI * cycles * fraction + phase) + offset;
    }
}
