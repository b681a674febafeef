package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import app.parcel.ParcelCreatorA;

/** A running app process: an AndroidProcess with its user id and whether it is in the foreground. */
public final class AndroidAppProcess extends AndroidProcess {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorA(0);

    public final boolean foreground;
    public final int uid;

    public AndroidAppProcess(int pid, boolean foreground, int uid) throws IOException {
        super(pid);
        this.foreground = foreground;
        this.uid = uid;
    }

    public AndroidAppProcess(Parcel in) {
        super(in);
        this.foreground = in.readByte() != 0;
        this.uid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (foreground ? 1 : 0));
        dest.writeInt(uid);
    }
}
