package com.tortadex.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper of the store, passed to the preview screen. */
public final class WallpaperItem implements Parcelable {
    public String name;
    public String url;

    public WallpaperItem() {
    }

    public WallpaperItem(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    public String thumbUrl;
    public int likeCount;
    public boolean isFree;
    public String localPath;
}
