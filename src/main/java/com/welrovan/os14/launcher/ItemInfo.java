package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.io.ByteArrayOutputStream;

/**
 * An item on the home screen: where it sits (container, screen, cell) and how big it is (span).
 * Item types: 0 app, 1 shortcut, 2 folder, 4 app widget, 5 built-in widget. Containers: -100
 * desktop, -101 dock, or the id of the folder holding it.
 */
public class ItemInfo {
    public static final int NO_ID = -1;

    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int rank = 0;
    public boolean requiresDbUpdate = false;
    public CharSequence title;
    public ComponentName componentName;
    public long firstInstallTime;
    public UserHandleCompat user;

    public ItemInfo() {
        user = UserHandleCompat.myUserHandle();
    }

    ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    public void copyFrom(ItemInfo info) {
        id = info.id;
        itemType = info.itemType;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        rank = info.rank;
        title = info.title;
        componentName = info.componentName;
        firstInstallTime = info.firstInstallTime;
        user = info.user;
    }

    public Intent getIntent() {
        return null;
    }

    /** Writes the fields of this item into the values of its favorites row. */
    void onAddToDatabase(Context context, ContentValues values) {
        values.put("itemType", itemType);
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
        values.put("rank", rank);
        values.put("title", title == null ? null : title.toString());
    }

    static void writeBitmap(ContentValues values, Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put("icon", out.toByteArray());
        }
    }

    public void unbind() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }
}
