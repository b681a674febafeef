package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Locale;

import app.parcel.ParcelCreatorB;

/** /proc/[pid]/statm, the process's memory sizes in pages split at spaces. */
public final class Statm extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorB(1);

    public Statm(int pid) throws IOException {
        super(String.format(Locale.ROOT, "/proc/%d/statm", pid));
    }

    public Statm(Parcel in) {
        super(in);
    }

    public String[] fields() {
        return content.split("\\s+");
    }
}
