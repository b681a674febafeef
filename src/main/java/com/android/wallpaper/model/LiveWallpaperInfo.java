package com.android.wallpaper.model;

import android.os.Parcel;

/** A live wallpaper (a wallpaper service of some installed app). */
public class LiveWallpaperInfo extends WallpaperInfo {
    public final android.app.WallpaperInfo info;
    public final boolean visibleTitle;
    public final String collectionId;

    public LiveWallpaperInfo(android.app.WallpaperInfo info, boolean visibleTitle, String collectionId) {
        this.info = info;
        this.visibleTitle = visibleTitle;
        this.collectionId = collectionId;
    }

    public LiveWallpaperInfo(Parcel source) {
        this(android.app.WallpaperInfo.CREATOR.createFromParcel(source), source.readInt() != 0, source.readString());
    }

    @Override
    public android.app.WallpaperInfo l() {
        return info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        info.writeToParcel(dest, flags);
        dest.writeInt(visibleTitle ? 1 : 0);
        dest.writeString(collectionId);
    }

    /** Every installed wallpaper service, leaving out the packages in excluded. */
    public static java.util.ArrayList loadAll(android.content.Context context, java.util.Set<String> excluded) {
        java.util.ArrayList list = new java.util.ArrayList();
        android.content.Intent intent = new android.content.Intent(android.service.wallpaper.WallpaperService.SERVICE_INTERFACE);
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentServices(intent, android.content.pm.PackageManager.GET_META_DATA)) {
            if (excluded != null && excluded.contains(info.serviceInfo.packageName)) {
                continue;
            }
            try {
                list.add(new LiveWallpaperInfo(new android.app.WallpaperInfo(context, info), false, null));
            } catch (Exception e) {
                android.util.Log.w("LiveWallpaperInfo", "Skipping wallpaper " + info.serviceInfo, e);
            }
        }
        return list;
    }
}
