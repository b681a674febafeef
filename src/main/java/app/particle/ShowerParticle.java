package app.particle;

/** A falling streak of the Shower effect, like StreakParticle variant 1. */
public final class ShowerParticle extends StreakParticle {

    public ShowerParticle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(1, textures, textureWidths, textureHeights);
    }
}
