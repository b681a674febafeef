/*
 * Handles a click on a preference screen by setting up the dialog action bar for the stored common
 * screen.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

final class LauncherSetting$86 implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;
    final PreferenceScreen common;

    public LauncherSetting$86(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen) {
        this.setting = launcherSetting;
        this.common = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
        this.setting.initDialogActionBar(this.common);
        // Returning false leaves the click unhandled, so the framework still does its default work
        // for the preference, such as opening a nested screen.
        return false;
    }
}
