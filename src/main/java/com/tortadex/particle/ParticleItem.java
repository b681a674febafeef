package com.tortadex.particle;

import com.tortadex.LiveEffectItem;

/**
 * A particle effect drawn from bundled resources (useResources) or image files, with its blend mode
 * (1 additive), count, speed and, for grouped effects, the count, texture and motion of each group.
 */
public final class ParticleItem extends LiveEffectItem {
    public int blendMode;
    public int[] resourceIds;
    public String[] imagePaths;
    public boolean useResources;
    public int particleCount = 10;
    public float speedFactor = 1.0F;
    public int[] textureCounts;
    public int[] textureIndexes;
    public int[] distribution;

    public ParticleItem(String name) {
        super(name);
    }
}
