package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Locale;

import app.parcel.ParcelCreatorC;

/** /proc/[pid]/status, its "Name: value" lines. */
public final class Status extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorC(1);

    public Status(int pid) throws IOException {
        super(String.format(Locale.ROOT, "/proc/%d/status", pid));
    }

    public Status(Parcel in) {
        super(in);
    }

    /** The value of the line named name, or null. */
    public String getValue(String name) {
        for (String line : content.split("\n")) {
            if (line.startsWith(name + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }
}
