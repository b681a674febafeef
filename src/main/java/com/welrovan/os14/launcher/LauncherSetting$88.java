/*
 * Handles a preference click in three modes. Types 0 and 1 set up the dialog action bar for a
 * preference screen. Any other type copies a checkbox's checked state into the stored
 * show-search-bar setting.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class LauncherSetting$88 implements Preference.OnPreferenceClickListener {
    public final int type;
    final LauncherSetting setting;
    /**
     * For types 0 and 1 this must be a PreferenceScreen, and for any other type a
     * CheckBoxPreference, because each branch casts it without checking.
     */
    final Preference desktop;

    public LauncherSetting$88(LauncherSetting launcherSetting, Preference preference, int type) {
        this.type = type;
        this.setting = launcherSetting;
        this.desktop = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar((PreferenceScreen) this.desktop);
                return false;
            }
            case 1: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                this.setting.initDialogActionBar((PreferenceScreen) this.desktop);
                return false;
            }
            default:
                // The framework toggles a CheckBoxPreference before it calls the click listener,
                // so this reads the state the user just chose.
                if (((CheckBoxPreference) this.desktop).isChecked()) {
                    SettingData.setShowSearchBar(this.setting, true);
                } else {
                    SettingData.setShowSearchBar(this.setting, false);
                }
                // Returns false in every mode, so the framework's own click handling, which also
                // saves the checkbox value, still runs.
                return false;
        }
    }
}
