package com.tortadex.rgbLight;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

/** An RGB edge-light style: its light pattern, color mode, speed and interval. */
public final class RGBLightItem extends LiveEffectItem {
    public int pattern;
    public int colorMode;
    public int speed;
    public int interval;

    public RGBLightItem(String name) {
        super(name);
    }

    public RGBLightItem(Parcel in) {
        super(in);
        pattern = in.readInt();
        colorMode = in.readInt();
        speed = in.readInt();
        interval = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pattern);
        dest.writeInt(colorMode);
        dest.writeInt(speed);
        dest.writeInt(interval);
    }

    public static final Creator<RGBLightItem> CREATOR = new Creator<RGBLightItem>() {
        public RGBLightItem createFromParcel(Parcel in) {
            return new RGBLightItem(in);
        }

        public RGBLightItem[] newArray(int size) {
            return new RGBLightItem[size];
        }
    };
}
