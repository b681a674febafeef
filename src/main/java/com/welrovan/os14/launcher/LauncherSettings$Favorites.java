/*
 * Builds content URIs for the launcher's favorites table in its settings provider. The table name
 * changes with LauncherApplication.DISABLE_ALL_APPS, so init must set it and rebuild both shared
 * URIs before they are used. The URI with notify=true and the one with notify=false differ only in
 * that query value.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class LauncherSettings$Favorites implements BaseColumns {
    /**
     * Built when the class loads, using whatever TABLE_FAVORITES holds at that moment, and
     * replaced by init.
     */
    public static Uri CONTENT_URI = Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_FAVORITES + "?notify=true");
    static Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_FAVORITES + "?notify=false");

    static {
        Uri.parse("content://com.android.launcher2.settings/" + LauncherProvider.TABLE_FAVORITES + "?notify=true");
    }

    public static Uri getContentUri(long id) {
        return Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_FAVORITES + "/" + id + "?notify=false");
    }

    public static void init() {
        // Picks "desktop_favorites" when all-apps is off and "favorites" otherwise. The URIs below
        // are rebuilt afterwards so that they use the new name.
        LauncherProvider.TABLE_FAVORITES = LauncherApplication.DISABLE_ALL_APPS ? "desktop_favorites" : "favorites";
        CONTENT_URI = Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_FAVORITES + "?notify=true");
        CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_FAVORITES + "?notify=false");
    }
}
