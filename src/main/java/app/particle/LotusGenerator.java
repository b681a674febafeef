package app.particle;

import lotus.LotusConfig;

/** Lotus glows pulsing in place; every config.lightEvery-th particle is a light rising along a curve. */
public final class LotusGenerator extends com.bumptech.glide.f {
    public final LotusConfig config;
    public int made;

    public LotusGenerator(LotusConfig config) {
        this.config = config;
    }

    @Override
    public Particle c(int[] textures, int[] widths, int[] heights) {
        made++;
        if (config.lightEvery > 0 && made % config.lightEvery == 0) {
            return new CurvedParticle(1, textures, widths, heights);
        }
        return new PulseParticle(textures, widths, heights);
    }
}
