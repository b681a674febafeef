package app.particle;

/** Paper-like pieces that flutter down; variant 0 draws the user's pictures larger. */
public final class PaperParticle extends FlakeParticle {

    public PaperParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(variant, textures, textureWidths, textureHeights);
    }

    @Override
    public void initScale() {
        scaleX = scaleY = variant == 0 ? randomInRange(0.8F, 1.2F) : randomInRange(0.4F, 0.9F);
    }
}
