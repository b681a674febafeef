package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Locale;

import app.parcel.ParcelCreatorB;

/** A running process: its pid and its name (from /proc/[pid]/cmdline). */
public class AndroidProcess implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorB(0);

    public final String name;
    public final int pid;

    public AndroidProcess(int pid) throws IOException {
        this.pid = pid;
        this.name = new ProcFile(String.format(Locale.ROOT, "/proc/%d/cmdline", pid)).content.replace("\0", "");
    }

    public AndroidProcess(Parcel in) {
        this.name = in.readString();
        this.pid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pid);
    }
}
