package com.welrovan.os14.launcher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for screens of the launcher: notification access, system settings, backups.
 */
public class UIUtil {

    /** Whether the user gave this app notification access. */
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        for (String name : flat.split(":")) {
            ComponentName cn = ComponentName.unflattenFromString(name);
            if (cn != null && TextUtils.equals(context.getPackageName(), cn.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Runs a home-screen gesture's action: 1 opens search; other actions do nothing. */
    public static void startGestureAction(int action, com.welrovan.os14.launcher.Launcher launcher, int extra, Object view, Object info) {
        if (action == 1) {
            launcher.onSearchRequested();
        }
    }

    /**
     * The KK actions offered for a drop (widget list id -1002). The program names no such action
     * (no list, strings or handler) and no widget list offers -1002, so there is nothing to show.
     */
    public static void showKKAction(com.welrovan.os14.launcher.Launcher launcher, View workspace) {
    }

    /**
     * Forgets the other-user record of a deleted item. Items carry their user themselves
     * (ItemInfo.user), and nothing keeps a record beside it, so there is none to remove.
     */
    public static void removeMultiUser(Context context, long itemId) {
    }

    public static void startSystemSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Copies the desktop database and preferences into the backup folder of that name. */
    public static void backupData(Context context, String name) throws IOException {
        File dataDir = new File(context.getApplicationInfo().dataDir);
        File target = new File(FileUtil.getBaseBackupPath(), name);
        copyDirectory(new File(dataDir, "databases"), new File(target, "databases"));
        copyDirectory(new File(dataDir, "shared_prefs"), new File(target, "shared_prefs"));
    }

    private static void copyDirectory(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        if (!to.isDirectory() && !to.mkdirs()) {
            throw new IOException("cannot make " + to);
        }
        for (File f : files) {
            if (f.isDirectory()) {
                copyDirectory(f, new File(to, f.getName()));
                continue;
            }
            try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(new File(to, f.getName()))) {
                out.write(FileUtil.readAll(in));
            }
        }
    }

    public static boolean deleteDirectory(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Splits a ";"-separated list (for example "package;count") into its non-empty entries. */
    public static String[] initStringData(String data) {
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        for (String part : data.split(";")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    /**
     * Copies a backup made by backupData back over the desktop database, closed first, and preferences. The caller
     * ends the process next: preferences held in memory would be written over the copied files.
     */
    public static void restoreData(Context context, String name) throws IOException {
        com.welrovan.os14.launcher.LauncherProvider provider = com.welrovan.os14.launcher.LauncherAppState.getLauncherProvider();
        if (provider != null) {
            provider.shutdown();
        }
        File dataDir = new File(context.getApplicationInfo().dataDir);
        File source = new File(FileUtil.getBaseBackupPath(), name);
        copyDirectory(new File(source, "databases"), new File(dataDir, "databases"));
        copyDirectory(new File(source, "shared_prefs"), new File(dataDir, "shared_prefs"));
    }

    /** When the user last unlocked the locked desktop layout (ms); an unlock lasts 5 minutes. */
    static long sDesktopUnlockTime;

    public static boolean isUnlockOver5Minute() {
        return System.currentTimeMillis() - sDesktopUnlockTime > 5 * 60 * 1000L;
    }

    /** Tells that the desktop layout is locked; "Unlock" allows editing for 5 minutes. One dialog at a time. */
    public static void showDesktopLockDialog(Context context, final boolean[] alreadyOpen) {
        if (alreadyOpen[0]) {
            return;
        }
        alreadyOpen[0] = true;
        new android.app.AlertDialog.Builder(context)
                .setMessage(com.welrovan.os14.launcher.R.string.desktop_locked_message)
                .setPositiveButton(com.welrovan.os14.launcher.R.string.desktop_unlock,
                        (dialog, which) -> sDesktopUnlockTime = System.currentTimeMillis())
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> alreadyOpen[0] = false)
                .show();
    }
}
