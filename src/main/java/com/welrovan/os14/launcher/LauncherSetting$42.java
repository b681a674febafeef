/*
 * Preference change listener with four behaviors picked by mode. Mode 0 enables or disables a
 * dependent preference based on whether the new value is "clip". Mode 1 resets the dock width
 * margin for large values. Mode 2 turns a search style into a search page and saves only the page.
 * The default marks the default-launcher step as pending and starts it.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.TextUtils;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class LauncherSetting$42 implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final LauncherSetting setting;

    public LauncherSetting$42(LauncherSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        LauncherSetting launcherSetting = this.setting;
        switch (this.mode) {
            case 0 -> {
                // String.valueOf turns a null value into "null", so null counts as not "clip" and
                // enables the dependent preference.
                if (TextUtils.equals(String.valueOf(newValue), "clip")) {
                    // The helper can return null, so each branch checks it first. If it is null,
                    // nothing is toggled but the change is still accepted.
                    if (LauncherSetting.getClipDependentPreference(launcherSetting) != null) {
                        LauncherSetting.getClipDependentPreference(launcherSetting).setEnabled(false);
                    }
                } else if (LauncherSetting.getClipDependentPreference(launcherSetting) != null) {
                    LauncherSetting.getClipDependentPreference(launcherSetting).setEnabled(true);
                }
                return true;
            }
            case 1 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                // Values of 7 or more reset the margin to "0". For example, "7" or "9" resets it
                // and "6" leaves it alone. A non-numeric string throws NumberFormatException.
                if (Integer.parseInt((String) newValue) >= 7) {
                    SettingData.setDockWidthMargin(launcherSetting, "0");
                }
                return true;
            }
            case 2 -> {
                CharSequence charSequence = (CharSequence) newValue;
                String page;
                // Each known style maps to its matching page: enhanced, native or google. An
                // unknown style saves nothing. Every branch returns false, so the list preference
                // itself never stores the new style; only the page is saved.
                if (TextUtils.equals(charSequence, "enhanced_search_style")) {
                    page = "enhanced_search_page";
                    SettingData.setDesktopSearchPage(launcherSetting, page);
                    return false;
                } else if (TextUtils.equals(charSequence, "native_search_style")) {
                    page = "native_search_page";
                    SettingData.setDesktopSearchPage(launcherSetting, page);
                    return false;
                } else if (!TextUtils.equals(charSequence, "google_search_style")) {
                    return false;
                } else {
                    page = "google_search_page";
                    SettingData.setDesktopSearchPage(launcherSetting, page);
                    return false;
                }
            }
            default -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                // Sets the pending flag before starting the make-default step, and returning true
                // accepts the change.
                LauncherSetting.setDefaultLauncherPending(launcherSetting, true);
                LauncherSetting.makeDefaultLauncherPre(launcherSetting);
                return true;
            }
        }
    }
}
