package app.particle;

/** Willow catkins drifting across the view from corner to corner. */
public final class WillowGenerator extends com.bumptech.glide.f {

    @Override
    public Particle c(int[] textures, int[] widths, int[] heights) {
        return new JitterParticle(textures, widths, heights);
    }
}
