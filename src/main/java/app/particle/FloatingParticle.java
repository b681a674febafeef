package app.particle;

/** Floats up slowly like a bubble; variant 1 (lamps) stays small and lasts longer. */
public final class FloatingParticle extends BubbleParticle {

    public FloatingParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(0, textures, textureWidths, textureHeights);
        if (variant == 1) {
            minDuration = 12000;
            maxDuration = 20000;
            scaleXMax = 0.6F;
        }
    }

    @Override
    public void initScale() {
        super.initScale();
        if (scaleXMax > 0.0F) {
            scaleX = scaleY = Math.min(scaleX, scaleXMax);
        }
    }
}
