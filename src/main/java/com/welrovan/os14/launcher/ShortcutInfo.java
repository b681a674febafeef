package com.welrovan.os14.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.util.ComponentKey;

/**
 * An app icon or a shortcut on the home screen or in a folder.
 */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Bitmap mIcon;
    public boolean usingFallbackIcon;

    public ShortcutInfo() {
        itemType = 1;
    }

    public ShortcutInfo(Bitmap icon, UserHandleCompat user, Intent intent) {
        this();
        this.mIcon = icon;
        this.user = user;
        this.intent = intent;
    }

    public ShortcutInfo(AppInfo info) {
        super(info);
        id = NO_ID;
        container = NO_ID;
        screenId = -1;
        cellX = -1;
        cellY = -1;
        intent = new Intent(info.intent);
        mIcon = info.iconBitmap;
        itemType = 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null) {
            updateIcon(iconCache);
        }
        return mIcon;
    }

    public void setIcon(Bitmap b) {
        mIcon = b;
    }

    public void updateIcon(IconCache iconCache) {
        mIcon = iconCache.getIcon(intent, user);
        usingFallbackIcon = iconCache.isDefaultIcon(mIcon);
    }

    public ComponentKey toComponentKey() {
        return new ComponentKey(intent == null ? null : intent.getComponent(), user);
    }

    @Override
    void onAddToDatabase(Context context, ContentValues values) {
        super.onAddToDatabase(context, values);
        values.put("intent", intent == null ? null : intent.toUri(0));
        if (itemType != 0) {
            writeBitmap(values, mIcon);
        }
    }
}
