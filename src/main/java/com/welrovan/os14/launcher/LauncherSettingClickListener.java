/*
 * Routes a settings dialog click to the confirm handler for type 0 and to the cancel handler for
 * every other type. Both receive the settings screen, the activity and the dialog, but not the
 * clicked button index.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class LauncherSettingClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LauncherSetting setting;
    public final Activity activity;

    /**
     * Both arguments are LauncherSetting instances, and the second is kept as an Activity for the
     * handlers.
     */
    public LauncherSettingClickListener(LauncherSetting launcherSetting, LauncherSetting launcherSetting2, int i) {
        this.type = i;
        this.setting = launcherSetting;
        this.activity = launcherSetting2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                LauncherSetting.onSettingConfirm(this.setting, this.activity, dialogInterface);
                return;
            default:
                LauncherSetting.onSettingCancel(this.setting, this.activity, dialogInterface);
                return;
        }
    }
}
