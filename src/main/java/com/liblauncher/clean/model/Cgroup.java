package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.parcel.ParcelCreatorC;

/** /proc/[pid]/cgroup: one ControlGroup a line ("id:subsystems:group"). */
public final class Cgroup extends ProcFile {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorC(0);

    public final ArrayList<ControlGroup> groups = new ArrayList<>();

    public Cgroup(int pid) throws IOException {
        super(String.format(Locale.ROOT, "/proc/%d/cgroup", pid));
        for (String line : content.split("\n")) {
            if (!line.isEmpty()) {
                groups.add(new ControlGroup(line));
            }
        }
    }

    public Cgroup(Parcel in) {
        super(in);
        in.readTypedList(groups, ControlGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(groups);
    }
}
