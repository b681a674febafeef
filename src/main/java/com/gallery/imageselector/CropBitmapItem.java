package com.gallery.imageselector;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreatorA;

/** The crop output of one selected picture: where the system crop writes it, and whether it has. */
public class CropBitmapItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorA(4);

    public String outputPath;
    public boolean cropped;

    public CropBitmapItem() {
    }

    public CropBitmapItem(Parcel in) {
        this.outputPath = in.readString();
        this.cropped = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outputPath);
        dest.writeInt(cropped ? 1 : 0);
    }
}
