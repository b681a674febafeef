package app.particle;

/** One particle of notes rising from the bottom, moving like BubbleParticle variant 0. */
public final class MusicParticle extends BubbleParticle {

    public MusicParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(0, textures, textureWidths, textureHeights);
    }
}
