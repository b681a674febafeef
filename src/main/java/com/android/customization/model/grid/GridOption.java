package com.android.customization.model.grid;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** One home-screen grid size offered by the launcher's grid provider (e.g. 4x5). */
public class GridOption implements Parcelable, app.options.CustomOption {
    public final String title;
    /** The grid's name in the launcher's grid provider. */
    public final String name;
    /** Whether this is the grid in use. */
    public boolean b;
    public final int rows;
    public final int cols;
    public final Uri previewUri;
    public final int previewPagesCount;
    public final String iconShapePath;

    public GridOption(String title, String name, boolean isCurrent, int rows, int cols, Uri previewUri,
            int previewPagesCount, String iconShapePath) {
        this.title = title;
        this.name = name;
        this.b = isCurrent;
        this.rows = rows;
        this.cols = cols;
        this.previewUri = previewUri;
        this.previewPagesCount = previewPagesCount;
        this.iconShapePath = iconShapePath;
    }

    public GridOption(Parcel source) {
        this(source.readString(), source.readString(), source.readByte() != 0, source.readInt(), source.readInt(),
                source.readParcelable(Uri.class.getClassLoader()), source.readInt(), source.readString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GridOption && TextUtils.equals(name, ((GridOption) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(name);
        dest.writeByte((byte) (b ? 1 : 0));
        dest.writeInt(rows);
        dest.writeInt(cols);
        dest.writeParcelable(previewUri, flags);
        dest.writeInt(previewPagesCount);
        dest.writeString(iconShapePath);
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** The grid in use is the applied one, whatever the manager. */
    @Override
    public boolean isActive(Object manager) {
        return b;
    }
}
