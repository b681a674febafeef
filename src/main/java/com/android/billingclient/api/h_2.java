package com.android.billingclient.api;

import java.util.ArrayList;

import app.particle.Particle;

/** One batch of particles made by a generator: b holds them, a is how many. */
public final class h_2 {
    public int a;
    public final ArrayList<Particle> b = new ArrayList<>();

    public h_2(com.bumptech.glide.f generator, int[] textures, int[] widths, int[] heights, int count) {
        for (int i = 0; i < count; i++) {
            b.add(generator.c(textures, widths, heights));
        }
        a = count;
    }

    /** Group i holds counts[i] particles drawing texture i. */
    public h_2(com.bumptech.glide.f generator, int[] textures, int[] widths, int[] heights, int[] counts,
            int[] distribution) {
        this(generator, textures, widths, heights, null, counts, distribution);
    }

    /** Group i holds counts[i] particles drawing texture indexes[i]; the group number is the generator's mode. */
    public h_2(com.bumptech.glide.f generator, int[] textures, int[] widths, int[] heights, int[] indexes,
            int[] counts, int[] distribution) {
        for (int group = 0; group < counts.length; group++) {
            int index = indexes != null && group < indexes.length ? indexes[group] : group;
            if (textures == null || index < 0 || index >= textures.length) {
                continue;
            }
            int[] texture = {textures[index]};
            int[] width = {widths[index]};
            int[] height = {heights[index]};
            for (int i = 0; i < counts[group]; i++) {
                b.add(generator.d(texture, width, height, group, distribution));
            }
            a += counts[group];
        }
    }
}
