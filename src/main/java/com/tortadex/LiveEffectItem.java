package com.tortadex;

import android.os.Parcel;
import android.os.Parcelable;

/** A live effect chosen in the effect list, passed between screens by name. */
public class LiveEffectItem implements Parcelable {
    public final String name;

    public LiveEffectItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<LiveEffectItem> CREATOR = new Creator<LiveEffectItem>() {
        public LiveEffectItem createFromParcel(Parcel in) {
            return new LiveEffectItem(in.readString());
        }

        public LiveEffectItem[] newArray(int size) {
            return new LiveEffectItem[size];
        }
    };
}
