package app.particle;

/** Kind 0 (dandelion): seeds rising along curves; any other kind (sunflower): petals turning in place. */
public final class FlowerGenerator extends com.bumptech.glide.f {
    public final int kind;

    public FlowerGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public Particle c(int[] textures, int[] widths, int[] heights) {
        if (kind == 0) {
            return new CurvedParticle(0, textures, widths, heights);
        }
        return new SpinParticle(textures, widths, heights);
    }
}
