/*
 * Handles a click by setting up the dialog action bar for the notification-center screen given at
 * construction. The type picks a branch, but both branches run the same call and return false.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

final class LauncherSetting$87 implements Preference.OnPreferenceClickListener {
    public final int type;
    final LauncherSetting setting;
    final PreferenceScreen notificationCenter;

    public LauncherSetting$87(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen, int type) {
        this.type = type;
        this.setting = launcherSetting;
        this.notificationCenter = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Every type value ends in the same call with the same return, so a new type needs no
        // change here unless it must act differently.
        switch (type) {
            case 0: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar(this.notificationCenter);
                // A false return lets the framework go on with its default handling of the click.
                return false;
            }
            default: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar(this.notificationCenter);
                return false;
            }
        }
    }
}
