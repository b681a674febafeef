package app.particle;

/** A tumbling piece of the Petal effect, falling like FlakeParticle variant 0. */
public final class PetalParticle extends FlakeParticle {

    public PetalParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(0, textures, textureWidths, textureHeights);
    }
}
