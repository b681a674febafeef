package app.particle;

/** Variant 1 streaks down at a slant (rain); variant 0 glides slowly across the view (evening glow). */
public class StreakParticle extends DriftParticle {

    public StreakParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(variant, textures, textureWidths, textureHeights);
    }

    @Override
    public void initVelocity() {
        if (variant == 0) {
            xMin = -halfWidth * 1.2F;
            xMax = halfWidth * 1.2F;
            yMin = yMax = randomInRange(-halfHeight, halfHeight);
        } else {
            super.initVelocity();
            xMax = xMin - 0.3F * halfWidth;
        }
    }

    @Override
    public void applyDefaultDuration() {
        if (maxDuration == 0 || minDuration == 0) {
            minDuration = variant == 0 ? 10000 : 600;
            maxDuration = variant == 0 ? 20000 : 1200;
        }
    }

    @Override
    public void initRotation() {
        startRotation = endRotation = com.bumptech.glide.g.f(xMin, yMin, xMax, yMax);
    }
}
