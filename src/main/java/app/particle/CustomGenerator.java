package app.particle;

/**
 * The user's own effect: each texture group picks its motion from the distribution
 * (0 fade in, 1 fly out, 2 drift, 3 spin, 4 pulse, 5 and 6 rise along curves).
 */
public final class CustomGenerator extends com.bumptech.glide.f {

    @Override
    public Particle c(int[] textures, int[] widths, int[] heights) {
        return new FadeParticle(textures, widths, heights);
    }

    @Override
    public Particle d(int[] textures, int[] widths, int[] heights, int mode, int[] extraValues) {
        int type = extraValues != null && mode >= 0 && mode < extraValues.length ? extraValues[mode] : 0;
        switch (type) {
            case 1:
                return new ShrinkParticle(textures, widths, heights);
            case 2:
                return new JitterParticle(textures, widths, heights);
            case 3:
                return new SpinParticle(textures, widths, heights);
            case 4:
                return new PulseParticle(textures, widths, heights);
            case 5:
            case 6:
                return new CurvedParticle(type - 5, textures, widths, heights);
            default:
                return c(textures, widths, heights);
        }
    }
}
