/*
 * Holds the content URI for the launcher's workspace-screens table, whose name depends on whether
 * all-apps is disabled.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;
import android.provider.BaseColumns;

abstract class LauncherSettings$WorkspaceScreens implements BaseColumns {
    static Uri CONTENT_URI = Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_WORKSPACE_SCREENS + "?notify=true");

    /**
     * Sets the table name first and then rebuilds CONTENT_URI, because the URI built at class load
     * may use an earlier name.
     */
    public static void init() {
        LauncherProvider.TABLE_WORKSPACE_SCREENS = LauncherApplication.DISABLE_ALL_APPS ? "desktop_workspaceScreens" : "workspaceScreens";
        CONTENT_URI = Uri.parse("content://com.welrovan.os14.launcher.settings/" + LauncherProvider.TABLE_WORKSPACE_SCREENS + "?notify=true");
    }
}
