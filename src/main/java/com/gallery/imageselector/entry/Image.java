package com.gallery.imageselector.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreatorB;

/** One picture of the device's media store: file path, date added, display name, kind and content uri. */
public class Image implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorB(5);

    public final String path;
    public final long time;
    public final String name;
    public final long type;
    public final Uri uri;

    public Image(String path, long time, String name, long type, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.type = type;
        this.uri = uri;
    }

    public Image(Parcel in) {
        this.path = in.readString();
        this.time = in.readLong();
        this.name = in.readString();
        this.type = in.readLong();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Image && String.valueOf(path).equals(((Image) o).path);
    }

    @Override
    public int hashCode() {
        return String.valueOf(path).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeLong(type);
        dest.writeParcelable(uri, flags);
    }
}
