/*
 * Mode 0 guards switching on an overlay switch. When the new value is true and the draw-over tips
 * are shown, the switch is unchecked, stored in tempPreference and the change is rejected;
 * otherwise the change is accepted. Any other mode saves the dock-label flag through SettingData
 * and accepts.
 */
package com.welrovan.os14.launcher;

import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.CustomSwitchPreference;

final class LauncherSetting$29 implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final LauncherSetting setting;

    public LauncherSetting$29(LauncherSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.mode) {
            case 0 -> {
                // Accepts when the value is false or no tips were shown. Short-circuiting means
                // the tips helper runs only when the value is true.
                if (!((Boolean) newValue) || !LauncherSetting.showDrawOverPermissionDialogTips(this.setting)) {
                    return true;
                }
                CustomSwitchPreference switchPreference = LauncherSetting.getOverlaySwitchPreference(this.setting);
                switchPreference.setChecked(false);
                this.setting.tempPreference = LauncherSetting.getOverlaySwitchPreference(this.setting);
                return false;
            }
            default -> {
                // newValue must be a non-null Boolean, or unboxing throws.
                SettingData.setShowDockAppLabel(this.setting, (Boolean) newValue);
                return true;
            }
        }
    }
}
