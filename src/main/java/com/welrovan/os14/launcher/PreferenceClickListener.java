/*
 * Sets up the action bar of a nested preference screen's dialog when that screen is clicked.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final LauncherSetting setting;

    public final PreferenceScreen screen;

    public PreferenceClickListener(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.screen = preferenceScreen;
    }
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
        setting.initDialogActionBar(screen);
        // Returning false reports the click as not handled, so the preference framework still runs
        // its default click handling.
        return false;
    }
}
