package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Locale;

import app.parcel.ParcelCreatorA;

/** /proc/[pid]/stat, its fields split at spaces. */
public final class Stat extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorA(1);

    public Stat(int pid) throws IOException {
        super(String.format(Locale.ROOT, "/proc/%d/stat", pid));
    }

    public Stat(Parcel in) {
        super(in);
    }

    public String[] fields() {
        return content.split("\\s+");
    }
}
