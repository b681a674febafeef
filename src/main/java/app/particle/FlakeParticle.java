package app.particle;

/** Sways down while tumbling about a tilted axis; variant 0 (petals) turns faster. */
public class FlakeParticle extends SwayParticle {

    public FlakeParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(variant, textures, textureWidths, textureHeights);
    }

    @Override
    public void initTilt() {
        tiltX = randomInRange(-360.0F, 360.0F);
        tiltY = randomInRange(-360.0F, 360.0F);
    }

    @Override
    public void initRotation() {
        startRotation = RANDOM.nextFloat() * 360.0F;
        endRotation = startRotation + (variant == 0 ? 720.0F : 360.0F) * (RANDOM.nextBoolean() ? 1 : -1);
    }
}
