package app.particle;

/** A tumbling piece of the Maple effect, falling like FlakeParticle variant 1. */
public final class MapleParticle extends FlakeParticle {

    public MapleParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(1, textures, textureWidths, textureHeights);
    }
}
