package app.particle;

/**
 * Falls from above the top edge to below the bottom edge with a little sideways drift. Variant 1
 * turns slowly (blossom), 2 drifts slowly with parallax (shining), 3 falls slowly with parallax
 * (snow), any other falls faster.
 */
public class DriftParticle extends Particle {
    public final int variant;

    public DriftParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(textures, textureWidths, textureHeights);
        this.variant = variant;
        if (variant == 2 || variant == 3) {
            parallax = 0.5F;
        }
    }

    @Override
    public void applyDefaultDuration() {
        if (maxDuration == 0 || minDuration == 0) {
            minDuration = variant == 4 ? 3000 : 8000;
            maxDuration = variant == 4 ? 6000 : 16000;
        }
    }

    @Override
    public void initScale() {
        scaleX = variant == 2 ? randomInRange(0.3F, 1.0F) : randomInRange(0.5F, 1.0F);
        scaleY = scaleX;
    }

    @Override
    public void initRotation() {
        startRotation = RANDOM.nextFloat() * 360.0F;
        endRotation = variant == 1 ? startRotation + randomInRange(-360.0F, 360.0F) : startRotation;
    }
}
