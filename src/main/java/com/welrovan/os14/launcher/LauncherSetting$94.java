/*
 * Handles a click by setting up the dialog action bar for the control-center screen given at
 * construction. The type selects one of three branches, and all three make the same call and
 * return false.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

final class LauncherSetting$94 implements Preference.OnPreferenceClickListener {
    public final int type;
    final LauncherSetting setting;
    final PreferenceScreen controlCenter;

    public LauncherSetting$94(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen, int type) {
        this.type = type;
        this.setting = launcherSetting;
        this.controlCenter = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Cases 0, 1 and default do exactly the same work, so the type value does not change the
        // result.
        switch (type) {
            case 0: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar(this.controlCenter);
                // A false return leaves the click to the framework's default handling.
                return false;
            }
            case 1: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar(this.controlCenter);
                return false;
            }
            default: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar(this.controlCenter);
                return false;
            }
        }
    }
}
