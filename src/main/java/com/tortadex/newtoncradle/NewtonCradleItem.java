package com.tortadex.newtoncradle;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

/** The Newton's cradle live effect. */
public final class NewtonCradleItem extends LiveEffectItem {
    public NewtonCradleItem(String name) {
        super(name);
    }

    public NewtonCradleItem(Parcel in) {
        super(in);
    }
}
