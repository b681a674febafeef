package app.particle;

/** Leaves: kind 0 (fan palm) fly out from a point, 1 (red leaves) sweep in from the edges, 2 (turpeth) turn in place. */
public final class LeafGenerator extends com.bumptech.glide.f {
    public final int kind;

    public LeafGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public Particle c(int[] textures, int[] widths, int[] heights) {
        switch (kind) {
            case 0:
                return new ShrinkParticle(textures, widths, heights);
            case 1:
                return new FadeParticle(textures, widths, heights);
            default:
                return new SpinParticle(textures, widths, heights);
        }
    }
}
