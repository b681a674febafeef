package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.parcel.ParcelCreatorE;

/** A file under /proc and the text it held when read. */
public class ProcFile extends File implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorE(0);

    public final String content;

    public ProcFile(String path) throws IOException {
        super(path);
        this.content = new String(Files.readAllBytes(toPath()), StandardCharsets.UTF_8).trim();
    }

    public ProcFile(Parcel in) {
        super(in.readString());
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }
}
