package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import app.parcel.ParcelCreatorD;

/** An app's component and user, parcelled as the component then the user. */
public class ComponentKey implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorD(1);

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(Parcel source) {
        componentName = ComponentName.readFromParcel(source);
        user = UserHandle.readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user, dest);
    }
}
