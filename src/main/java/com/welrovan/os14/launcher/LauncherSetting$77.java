/*
 * Applies the folder grid size picked in a list dialog: item 1 gives 4 rows, item 2 gives 5, and
 * any other item gives 3, always with 3 columns. The size goes to the device profile and
 * SettingData, the summary then reads, for example, "4 x 3", and the dialog closes.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class LauncherSetting$77 implements DialogInterface.OnClickListener {
    final LauncherSetting outer;
    final Activity activity;

    public LauncherSetting$77(LauncherSetting settingActivity, LauncherSetting activity) {
        outer = settingActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int rows;
        if (i == 1) {
            rows = 4;
        } else if (i == 2) {
            rows = 5;
        } else {
            rows = 3;
        }
        LauncherSetting.getDeviceProfile(outer).folderNumRows = rows;
        LauncherSetting.getDeviceProfile(outer).folderNumColumns = 3;
        // Saving goes through the activity field, while the profile and the summary are reached
        // through outer.
        SettingData.setMaxFolderGridRow(activity, rows);
        SettingData.setMaxFolderGridColumn(activity, 3);
        LauncherSetting.getFolderGridPref(outer).setSummary(LauncherSetting.getDeviceProfile(outer).folderNumRows + " x " + LauncherSetting.getDeviceProfile(outer).folderNumColumns);
        dialogInterface.dismiss();
    }
}
