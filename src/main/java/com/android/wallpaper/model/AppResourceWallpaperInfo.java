package com.android.wallpaper.model;

import android.os.Parcel;

/** A still wallpaper drawn from a resource of an installed app. */
public class AppResourceWallpaperInfo extends WallpaperInfo {
    public final String packageName;
    public final int thumbRes;
    public final int fullRes;

    public AppResourceWallpaperInfo(String packageName, int thumbRes, int fullRes) {
        this.packageName = packageName;
        this.thumbRes = thumbRes;
        this.fullRes = fullRes;
    }

    public AppResourceWallpaperInfo(Parcel source) {
        this(source.readString(), source.readInt(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(thumbRes);
        dest.writeInt(fullRes);
    }
}
