package com.tortadex.rgbLight;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

/** A breathing-light style: its colors, line size and speed. */
public final class BreathLightItem extends LiveEffectItem {
    public int[] colors;
    public int size;
    public int speed;

    public BreathLightItem(String name) {
        super(name);
    }

    public BreathLightItem(Parcel in) {
        super(in);
        colors = in.createIntArray();
        size = in.readInt();
        speed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(colors);
        dest.writeInt(size);
        dest.writeInt(speed);
    }
}
