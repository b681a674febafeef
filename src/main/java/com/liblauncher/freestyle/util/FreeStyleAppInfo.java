package com.liblauncher.freestyle.util;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/** An app placed on the free-style page: its component and its cell. */
public class FreeStyleAppInfo implements Parcelable {
    public final ComponentName componentName;
    public final int position;

    public FreeStyleAppInfo(ComponentName componentName, int position) {
        this.componentName = componentName;
        this.position = position;
    }

    public FreeStyleAppInfo(Parcel in) {
        this(ComponentName.readFromParcel(in), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        dest.writeInt(position);
    }
}
