package app.particle;

/** Snow made by a generator: falls like DriftParticle variant 3; extra values give the duration range. */
public final class SnowParticle extends DriftParticle {

    public SnowParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(variant == 0 ? 3 : variant, textures, textureWidths, textureHeights);
    }

    public SnowParticle(int[] textures, int[] textureWidths, int[] textureHeights, int mode, int[] extraValues) {
        this(mode, textures, textureWidths, textureHeights);
        if (extraValues != null && extraValues.length >= 2) {
            minDuration = extraValues[0];
            maxDuration = extraValues[1];
        }
    }
}
