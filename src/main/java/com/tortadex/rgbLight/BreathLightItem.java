package com.tortadex.rgbLight;

import com.tortadex.LiveEffectItem;

/** A breathing-light style: its colors, line size and speed. */
public final class BreathLightItem extends LiveEffectItem {
    public int[] colors;
    public int size;
    public int speed;

    public BreathLightItem(String name) {
        super(name);
    }
}
