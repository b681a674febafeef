package com.tortadex.picmotion;

import effect.MotionConfig;

/** Advances the motion cycle of a picture from its effect's timing into its config's position. */
public class MotionRenderer {
    public final MotionEffect effect = new MotionEffect();
    public final MotionConfig config = new MotionConfig();

    public void update(long now) {
        if (effect.startTime == 0L) {
            effect.startTime = now;
        }
        int cycle = Math.max(1, effect.speedTime);
        config.position = ((now - effect.startTime) % cycle) / (float) cycle;
    }
}
