package app.particle;

/** One particle of the lotus lamp floating up, moving like BubbleParticle variant 0. */
public final class LotusLampParticle extends BubbleParticle {

    public LotusLampParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(0, textures, textureWidths, textureHeights);
    }
}
