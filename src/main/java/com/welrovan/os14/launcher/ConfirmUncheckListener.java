/*
 * Turns the swipe down gesture on when the dialog is confirmed. It sets the shared Workspace flag,
 * stores value "1" for the swipe down gesture setting and checks its box. When a second checkbox
 * is given, that box is unchecked and disabled before the dialog closes.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.setting.data.SettingData;

public final class ConfirmUncheckListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final CheckBoxPreference swipeDownPref;

    public final CheckBoxPreference otherPref;

    public ConfirmUncheckListener(LauncherSetting activity,
            CheckBoxPreference swipeDownPref, CheckBoxPreference otherPref) {
        this.activity = activity;
        this.swipeDownPref = swipeDownPref;
        this.otherPref = otherPref;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Workspace.mSwipeGestureOn = true;
        SettingData.setGuestureAction(activity, "pref_guesture_swipe_down", "1");
        swipeDownPref.setChecked(true);
        // otherPref may be null, in which case only the swipe down preference changes.
        if (otherPref != null) {
            otherPref.setEnabled(false);
            otherPref.setChecked(false);
        }
        dialog.dismiss();
    }
}
