package com.android.wallpaper.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** The wallpaper now set on the home (which 1) or lock (which 2) screen, with its attributions and action. */
public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public final List<String> attributions;
    public final String actionUrl;
    public final int actionLabelRes;
    public final int actionIconRes;
    public final String collectionId;
    public final int which;

    public CurrentWallpaperInfoVN(List<String> attributions, String actionUrl, int actionLabelRes,
            int actionIconRes, String collectionId, int which) {
        this.attributions = attributions;
        this.actionUrl = actionUrl;
        this.actionLabelRes = actionLabelRes;
        this.actionIconRes = actionIconRes;
        this.collectionId = collectionId;
        this.which = which;
    }

    public CurrentWallpaperInfoVN(Parcel source) {
        this(source.createStringArrayList(), source.readString(), source.readInt(), source.readInt(),
                source.readString(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(attributions == null ? new ArrayList<>() : attributions);
        dest.writeString(actionUrl);
        dest.writeInt(actionLabelRes);
        dest.writeInt(actionIconRes);
        dest.writeString(collectionId);
        dest.writeInt(which);
    }
}
