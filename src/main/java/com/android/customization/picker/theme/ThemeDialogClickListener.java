/*
 * Dialog button listener whose kind picks the action. Kind 0 asks the custom theme activity to
 * resolve the stored conflict rule, and any other kind forwards the host, the target and the
 * dialog to LauncherSetting.onDialogClick.
 */
package com.android.customization.picker.theme;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.LauncherSetting;

import overlay.ThemeConflictRule;

public final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity host;
    public final Object target;

    public ThemeDialogClickListener(Object rule, int kind, Activity target) {
        this.kind = kind;
        this.host = target;
        this.target = rule;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object targetObject = this.target;
        Activity customThemeActivity = this.host;
        // The casts set the contract: kind 0 needs a CustomThemeActivity host and a
        // ThemeConflictRule target, and other kinds need a LauncherSetting host and an Activity
        // target.
        switch(kind) {
            case 0: {
                int i = CustomThemeActivity.requestCode;
                ((CustomThemeActivity) customThemeActivity).resolveConflict((ThemeConflictRule) targetObject);
                break;
            }
            default: {
                LauncherSetting.onDialogClick((LauncherSetting) customThemeActivity, (Activity) targetObject, dialog);
                break;
            }
        }
    }
}
