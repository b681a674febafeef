package app.particle;

/** One particle of a glowing worm wandering about, moving like BubbleParticle variant 1. */
public final class FirewormParticle extends BubbleParticle {

    public FirewormParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(1, textures, textureWidths, textureHeights);
    }
}
