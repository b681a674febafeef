package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;

/**
 * A widget on the home screen: a system app widget (type 4) or a built-in one (type 5).
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;
    public ComponentName providerName;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        itemType = 4;
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        spanX = -1;
        spanY = -1;
    }

    /** A built-in widget entry (type 5 is the launcher's own widgets). */
    public LauncherAppWidgetInfo(int appWidgetId, int itemType) {
        this(appWidgetId, (ComponentName) null);
        this.itemType = itemType;
    }

    @Override
    void onAddToDatabase(Context context, ContentValues values) {
        super.onAddToDatabase(context, values);
        values.put("appWidgetId", appWidgetId);
        if (providerName != null) {
            values.put("appWidgetProvider", providerName.flattenToString());
        }
    }
}
