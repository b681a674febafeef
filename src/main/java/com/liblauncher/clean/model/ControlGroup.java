package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreatorD;

/** One line of /proc/[pid]/cgroup: hierarchy id, subsystems and group path. */
public final class ControlGroup implements Parcelable {
    public static final Parcelable.Creator<ControlGroup> CREATOR = new ParcelCreatorD(0);

    public final int id;
    public final String subsystems;
    public final String group;

    public ControlGroup(String line) {
        String[] parts = line.split(":", 3);
        this.id = Integer.parseInt(parts[0]);
        this.subsystems = parts[1];
        this.group = parts[2];
    }

    public ControlGroup(Parcel in) {
        this.id = in.readInt();
        this.subsystems = in.readString();
        this.group = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subsystems);
        dest.writeString(group);
    }
}
