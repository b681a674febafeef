package app.particle;

/** A tumbling piece of the Ginkgo effect, falling like FlakeParticle variant 1. */
public final class GinkgoParticle extends FlakeParticle {

    public GinkgoParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(1, textures, textureWidths, textureHeights);
    }
}
