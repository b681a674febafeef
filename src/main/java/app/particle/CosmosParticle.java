package app.particle;

/** A tumbling piece of the Cosmos effect, falling like FlakeParticle variant 1. */
public final class CosmosParticle extends FlakeParticle {

    public CosmosParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(1, textures, textureWidths, textureHeights);
    }
}
