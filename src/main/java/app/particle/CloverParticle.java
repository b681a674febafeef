package app.particle;

/** A tumbling piece of the Clover effect, falling like FlakeParticle variant 0. */
public final class CloverParticle extends FlakeParticle {

    public CloverParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(0, textures, textureWidths, textureHeights);
    }
}
