/*
 * Forwards a dialog click to LauncherSetting.onPreferenceReset with the preference and settings
 * screen captured at construction. The clicked button index is not used.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

public final class PreferenceResetListener implements DialogInterface.OnClickListener {

    public final LauncherSetting setting;

    public final Preference preference;

    public final Activity activity;

    /**
     * The argument order differs from the field order: the preference comes first, then the
     * settings screen, then the same screen again as the activity.
     */
    public PreferenceResetListener(Preference preference, LauncherSetting setting, LauncherSetting activity) {
        this.setting = setting;
        this.preference = preference;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LauncherSetting.onPreferenceReset(setting, preference, activity, dialogInterface);
    }
}
