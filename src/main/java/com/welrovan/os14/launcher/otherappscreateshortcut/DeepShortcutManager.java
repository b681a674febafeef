package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Other apps' shortcuts pinned to the home screen, through LauncherApps (the launcher is their host). */
public class DeepShortcutManager {
    private static final String TAG = "DeepShortcutManager";
    private static DeepShortcutManager sInstance;
    private final LauncherApps mLauncherApps;

    private DeepShortcutManager(Context context) {
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeepShortcutManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Pins the app's shortcuts again without this one. */
    public void unpinShortcut(ShortcutKey key) {
        if (Build.VERSION.SDK_INT < 25) {
            return;
        }
        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                    .setPackage(key.packageName).setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            List<ShortcutInfo> pinned = mLauncherApps.getShortcuts(query, key.user);
            List<String> ids = new ArrayList<>();
            if (pinned != null) {
                for (ShortcutInfo shortcut : pinned) {
                    if (!shortcut.getId().equals(key.id)) {
                        ids.add(shortcut.getId());
                    }
                }
            }
            mLauncherApps.pinShortcuts(key.packageName, ids, key.user);
        } catch (SecurityException | IllegalStateException e) {
            // Only the default launcher may change pins.
            Log.w(TAG, "Failed to unpin shortcut", e);
        }
    }
}
