package com.android.wallpaper.model;

import android.os.Parcel;

/** A live wallpaper (a wallpaper service of some installed app). */
public class LiveWallpaperInfo extends WallpaperInfo {
    public final android.app.WallpaperInfo info;
    public final boolean visibleTitle;
    public final String collectionId;

    public LiveWallpaperInfo(android.app.WallpaperInfo info, boolean visibleTitle, String collectionId) {
        this.info = info;
        this.visibleTitle = visibleTitle;
        this.collectionId = collectionId;
    }

    public LiveWallpaperInfo(Parcel source) {
        this(android.app.WallpaperInfo.CREATOR.createFromParcel(source), source.readInt() != 0, source.readString());
    }

    @Override
    public android.app.WallpaperInfo l() {
        return info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        info.writeToParcel(dest, flags);
        dest.writeInt(visibleTitle ? 1 : 0);
        dest.writeString(collectionId);
    }
}
