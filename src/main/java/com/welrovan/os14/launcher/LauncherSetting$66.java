/*
 * Accepts a launcher-model change only for the three known model strings: it sets the static
 * mRestartLauncher flag and switches the stored model. Any other value, null included, is
 * rejected.
 */
package com.welrovan.os14.launcher;

import android.preference.Preference;
import android.text.TextUtils;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class LauncherSetting$66 implements Preference.OnPreferenceChangeListener {
    final LauncherSetting outer;

    public LauncherSetting$66(LauncherSetting settingActivity) {
        this.outer = settingActivity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        boolean hasNewModel = TextUtils.equals((CharSequence) obj, "launcher_model_normal") || TextUtils.equals((CharSequence) obj, "launcher_model_s10") || TextUtils.equals((CharSequence) obj, "launcher_model_ios");
        if (hasNewModel) {
            LauncherSetting.mRestartLauncher = true;
            SettingData.switchLauncherModel(this.outer, (String) obj);
        }
        // Returning false makes the preference keep its previous value.
        return hasNewModel;
    }
}
