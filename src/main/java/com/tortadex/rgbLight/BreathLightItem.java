package com.tortadex.rgbLight;

/** A breathing-light style: its colors, line size and speed. */
public final class BreathLightItem {
    public int[] colors;
    public int size;
    public int speed;
}
