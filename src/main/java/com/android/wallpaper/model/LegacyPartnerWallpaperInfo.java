package com.android.wallpaper.model;

import android.os.Parcel;

/** A wallpaper of the partner package (old layout), named by its thumbnail and full resources. */
public class LegacyPartnerWallpaperInfo extends WallpaperInfo {
    public final int thumbRes;
    public final int fullRes;

    public LegacyPartnerWallpaperInfo(int thumbRes, int fullRes) {
        this.thumbRes = thumbRes;
        this.fullRes = fullRes;
    }

    public LegacyPartnerWallpaperInfo(Parcel source) {
        this(source.readInt(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(thumbRes);
        dest.writeInt(fullRes);
    }
}
