package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog button that leads to a system settings screen. Kind 0 (owner a LauncherSetting$5) marks
 * the home-app setting to be opened once the hint closes; kind 1 (owner the LauncherSetting)
 * opens notification access.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public OpenSettingsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            LauncherSetting.setDefaultLauncherPending(((LauncherSetting$5) owner).outer, true);
        } else {
            ((LauncherSetting) owner).startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
        dialog.dismiss();
    }
}
