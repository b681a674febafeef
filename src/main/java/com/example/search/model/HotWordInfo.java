package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreatorE;

/** One hot word of the search screen, parcelled as its nine strings in field order. */
public class HotWordInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorE(8);

    public String word;
    public String link;
    public String icon;
    public String type;
    public String label;
    public String category;
    public String description;
    public String source;
    public String extra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(link);
        dest.writeString(icon);
        dest.writeString(type);
        dest.writeString(label);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(source);
        dest.writeString(extra);
    }
}
