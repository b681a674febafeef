package com.android.wallpaper.model;

import android.os.Parcel;

/** A wallpaper of the device partner's customization package, named by its thumbnail and full resources. */
public class PartnerWallpaperInfo extends WallpaperInfo {
    public final int thumbRes;
    public final int fullRes;

    public PartnerWallpaperInfo(int thumbRes, int fullRes) {
        this.thumbRes = thumbRes;
        this.fullRes = fullRes;
    }

    public PartnerWallpaperInfo(Parcel source) {
        this(source.readInt(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(thumbRes);
        dest.writeInt(fullRes);
    }
}
