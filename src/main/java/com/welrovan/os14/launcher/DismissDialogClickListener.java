/*
 * Dismisses the dialog on any button click, whatever the type code; types 0 and 1 first read a
 * static preference field or a static selected index.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                break;
            }
            case 1: {
                int selectedIndex = IconListPreference.sSelectedIndex;
                break;
            }
        }
        // This runs after the switch, so types other than 0 and 1 also close the dialog.
        dialog.dismiss();
    }
}
