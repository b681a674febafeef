/*
 * Handles a click on a settings dialog. Type 0 passes it to LauncherSetting.onSettingDialogClick.
 * Any other type opens a second dialog saying the heads feature is not available in fullscreen.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LauncherSettingDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LauncherSetting setting;

    public LauncherSettingDialogListener(LauncherSetting launcherSetting, int i) {
        this.type = i;
        this.setting = launcherSetting;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LauncherSetting launcherSetting = this.setting;
        switch (this.type) {
            case 0:
                LauncherSetting.onSettingDialogClick(launcherSetting, dialogInterface);
                return;
            default:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                launcherSetting.getClass();
                // The clicked index i is stored in the confirm listener, so pressing the settings
                // button later applies the choice made in the first dialog. The cancel button has
                // no listener.
                new MaterialAlertDialogBuilder(launcherSetting).setTitle(R.string.title_heads_not_available_in_fullscreen).setMessage(R.string.desc_heads_not_available_in_fullscreen).setPositiveButton(R.string.setting, new LauncherSettingConfirmListener(launcherSetting, i)).setNegativeButton(R.string.cancel, null).show();
                return;
        }
     }
}
