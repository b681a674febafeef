/*
 * Forwards a click to LauncherSetting.onFullscreenSettingConfirm with the index fixed at
 * construction. The index of the button clicked on this dialog is ignored.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class LauncherSettingConfirmListener implements DialogInterface.OnClickListener {

    public final LauncherSetting setting;

    public final int index;

    public LauncherSettingConfirmListener(LauncherSetting launcherSetting, int i) {
        this.setting = launcherSetting;
        this.index = i;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LauncherSetting.onFullscreenSettingConfirm(setting, index, dialogInterface);
    }
}
