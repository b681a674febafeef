package com.tortadex.rgbLight;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

/** A breathing-light style: its colors, line size and speed. */
public final class BreathLightItem extends LiveEffectItem {
    public int[] colors;
    public int size;
    public int speed;
    /** Set: colors, width and length come from the breath-light preferences instead. */
    public boolean followSettings;
    /** One breath period in milliseconds. */
    public int duration = 10000;
    public int width = 32;
    /** Share of the edge height the stripe covers. */
    public float length = 0.8f;

    public BreathLightItem(String name) {
        super(name);
    }

    public BreathLightItem(Parcel in) {
        super(in);
        colors = in.createIntArray();
        size = in.readInt();
        speed = in.readInt();
        followSettings = in.readInt() != 0;
        duration = in.readInt();
        width = in.readInt();
        length = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(colors);
        dest.writeInt(size);
        dest.writeInt(speed);
        dest.writeInt(followSettings ? 1 : 0);
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeFloat(length);
    }

    public static final Creator<BreathLightItem> CREATOR = new Creator<BreathLightItem>() {
        public BreathLightItem createFromParcel(Parcel in) {
            return new BreathLightItem(in);
        }

        public BreathLightItem[] newArray(int size) {
            return new BreathLightItem[size];
        }
    };
}
