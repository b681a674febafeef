package app.particle;

/**
 * A picture disc turning in the middle of the view. Without textures of its own it draws the
 * renderer's shared picture texture, which is (re)loaded while needsReload is set.
 */
public final class BaseImageBinding extends Particle {
    public boolean needsReload = true;

    public BaseImageBinding(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(textures, textureWidths, textureHeights);
    }

    @Override
    public void initVelocity() {
        xMin = xMax = yMin = yMax = 0.0F;
        speedStart = speedEnd = 0.0F;
    }

    @Override
    public void initRotation() {
        startRotation = 0.0F;
        endRotation = 360.0F;
    }

    @Override
    public void initAlpha() {
        alpha = 1.0F;
    }

    @Override
    public void applyDefaultDuration() {
        if (maxDuration == 0 || minDuration == 0) {
            minDuration = 10000;
            maxDuration = 10001;
        }
    }
}
