package app.particle;

/** A falling streak of the Shower2 effect, like StreakParticle variant 4. */
public final class Shower2Particle extends StreakParticle {

    public Shower2Particle(int[] textures, int[] textureWidths, int[] textureHeights) {
        super(4, textures, textureWidths, textureHeights);
    }
}
