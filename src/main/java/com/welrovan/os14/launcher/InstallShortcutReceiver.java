package com.welrovan.os14.launcher;

import android.content.Context;

import com.welrovan.os14.launcher.otherappscreateshortcut.ShortcutKey;

import java.util.HashSet;

/** Shortcut installs waiting for the home screen. Nothing in this program queues one, so none is pending. */
public class InstallShortcutReceiver {
    public static HashSet<ShortcutKey> getPendingShortcuts(Context context) {
        return new HashSet<>();
    }
}
