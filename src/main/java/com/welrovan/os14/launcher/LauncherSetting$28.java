/*
 * Preference change listener with two behaviors picked by mode. Mode 0 refuses to switch an
 * overlay checkbox on when the draw-over permission tips are shown; otherwise it accepts the
 * change. Other modes read the new value as an integer, refresh the preference state and, for
 * value 6, open an image picker.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

final class LauncherSetting$28 implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final LauncherSetting setting;

    public LauncherSetting$28(LauncherSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean result = true;
        LauncherSetting setting2 = this.setting;
        switch (this.mode) {
            case 0 -> {
                // Because of short-circuiting, the tips helper runs only when the new value is
                // true. Returning false rejects the change, so the stored value stays off.
                if ((Boolean) newValue && LauncherSetting.showDrawOverPermissionDialogTips(setting2)) {
                    LauncherSetting.getOverlayCheckPreference(setting2).setChecked(false);
                    // Keeps a reference to the unchecked preference in the activity's
                    // tempPreference field.
                    setting2.tempPreference = LauncherSetting.getOverlayCheckPreference(setting2);
                    return false;
                }
            }
            default -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                // newValue must be a numeric string, or NumberFormatException leaves the listener.
                // For example, "6" parses to 6 and opens the picker.
                int parseInt = Integer.parseInt((String) newValue);
                LauncherSetting.refreshPreferenceState(setting2);
                if (parseInt == 6) {
                    // Request code 1 marks this pick in the activity's result callback. Any
                    // exception while launching is dropped, and result stays true, so the change
                    // is still accepted.
                    try {
                        Intent intent = new Intent().setType("image/*");
                        intent.setAction("android.intent.action.PICK");
                        setting2.startActivityForResult(Intent.createChooser(intent, setting2.getString(2131952269)), 1);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return result;
    }
}
