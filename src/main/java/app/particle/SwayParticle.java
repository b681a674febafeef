package app.particle;

/** Falls like DriftParticle and swings from side to side; variant 0 (drops) keeps upright. */
public class SwayParticle extends DriftParticle {
    public float swayWidth;
    public float swayTurns;

    public SwayParticle(int variant, int[] textures, int[] textureWidths, int[] textureHeights) {
        super(variant, textures, textureWidths, textureHeights);
    }

    @Override
    public void initPath() {
        swayWidth = randomInRange(0.05F, 0.2F) * halfWidth;
        swayTurns = randomInRange(1.0F, 3.0F);
    }

    @Override
    public void initRotation() {
        if (variant == 0) {
            startRotation = endRotation = 0.0F;
        } else {
            super.initRotation();
        }
    }

    @Override
    public void updatePosition() {
        super.updatePosition();
        positionX += swayWidth * (float) Math.sin(progress * swayTurns * 2.0 * Math.PI);
    }
}
