package com.android.wallpaper.model;

import android.os.Parcel;

/** A still wallpaper shipped as a drawable of a system package. */
public class SystemStaticWallpaperInfo extends WallpaperInfo {
    public final String packageName;
    public final String resName;
    public final String collectionId;

    public SystemStaticWallpaperInfo(String packageName, String resName, String collectionId) {
        this.packageName = packageName;
        this.resName = resName;
        this.collectionId = collectionId;
    }

    public SystemStaticWallpaperInfo(Parcel source) {
        this(source.readString(), source.readString(), source.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(resName);
        dest.writeString(collectionId);
    }
}
