package app.particle;

/**
 * Rises from below the bottom edge past the top with a slow wobble. Variant 1 (firefly) wanders
 * and glows on and off; variant 2 draws the user's pictures larger.
 */
public class BubbleParticle extends Particle {
    public final int variant;
    public float wobble;

    public BubbleParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(textures, textureWidths, textureHeights);
        this.variant = variant;
        parallax = 0.3F;
    }

    @Override
    public void initVelocity() {
        xMin = randomInRange(-halfWidth, halfWidth);
        xMax = xMin + randomInRange(-0.3F, 0.3F) * halfWidth;
        yMin = variant == 1 ? randomInRange(-halfHeight, halfHeight) : halfHeight * 1.2F;
        yMax = variant == 1 ? yMin + randomInRange(-0.3F, 0.3F) : getLimit() * 1.1F;
        wobble = randomInRange(0.02F, 0.08F) * halfWidth;
    }

    @Override
    public void initScale() {
        scaleX = variant == 2 ? randomInRange(0.8F, 1.2F) : randomInRange(0.3F, 1.0F);
        scaleY = scaleX;
    }

    @Override
    public void applyDefaultDuration() {
        if (maxDuration == 0 || minDuration == 0) {
            minDuration = 6000;
            maxDuration = 12000;
        }
    }

    @Override
    public void initAlpha() {
        alpha = variant == 1 ? easedProgress * (0.5F + 0.5F * (float) Math.sin(progress * 6.0 * Math.PI))
                : easedProgress;
    }

    @Override
    public void updatePosition() {
        super.updatePosition();
        positionX += wobble * (float) Math.sin(progress * 4.0 * Math.PI);
    }
}
