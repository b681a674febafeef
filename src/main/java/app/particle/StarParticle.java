package app.particle;

/** Stays at a random place and twinkles: it fades in and out while turning a little. */
public final class StarParticle extends Particle {

    public StarParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(textures, textureWidths, textureHeights);
    }

    @Override
    public void initVelocity() {
        xMin = xMax = randomInRange(-halfWidth, halfWidth);
        yMin = yMax = randomInRange(-halfHeight, halfHeight);
        speedStart = speedEnd = 0.0F;
    }

    @Override
    public void initScale() {
        scaleX = scaleY = randomInRange(0.3F, 1.0F);
    }

    @Override
    public void initRotation() {
        startRotation = RANDOM.nextFloat() * 360.0F;
        endRotation = startRotation + 90.0F;
    }

    @Override
    public void initAlpha() {
        alpha = (float) Math.sin(progress * Math.PI);
    }

    @Override
    public void applyDefaultDuration() {
        if (maxDuration == 0 || minDuration == 0) {
            minDuration = 2000;
            maxDuration = 5000;
        }
    }
}
