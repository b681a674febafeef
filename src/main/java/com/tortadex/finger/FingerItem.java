package com.tortadex.finger;

/** A finger-trail effect: its list icon, name, the frames it draws and how many it scatters per touch. */
public class FingerItem {
    public final int iconRes;
    public final int count;
    public final String name;
    public final int[] frames;

    public FingerItem(int iconRes, int count, String name, int[] frames) {
        this.iconRes = iconRes;
        this.count = count;
        this.name = name;
        this.frames = frames;
    }

    public FingerItem(int iconRes, String name, int[] frames) {
        this(iconRes, 0, name, frames);
    }
}
