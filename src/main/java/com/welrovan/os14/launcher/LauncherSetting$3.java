/*
 * One listener class serves three hosts picked by mode, and the meaning of the activity and target
 * fields changes with it. Mode 0 takes a LauncherSetting and a CustomSwitchPreference and refuses
 * to switch on while the draw-over tips are shown. Mode 1 sets an IconListPreference summary from
 * a string-array resource. Any other mode takes a SearchStyleActivity and a Context, applies the
 * picked color to its preview and saves it.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.CustomSwitchPreference;
import com.welrovan.os14.launcher.setting.sub.IconListPreference;

import drawable.ColorSwatchDrawable;

final class LauncherSetting$3 implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final Activity activity;
    /**
     * Holds a switch preference, a list preference or a Context, depending on mode. Each branch
     * casts it, so a wrong pairing with mode throws ClassCastException.
     */
    final Object pref_notification;

    public LauncherSetting$3(Object pref_notification, int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
        this.pref_notification = pref_notification;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean result = true;
        var target = this.pref_notification;
        Activity activity = this.activity;
        switch (this.mode) {
            case 0 -> {
                if ((Boolean) newValue && LauncherSetting.showDrawOverPermissionDialogTips((LauncherSetting) activity)) {
                    ((CustomSwitchPreference) target).setChecked(false);
                    ((LauncherSetting) activity).tempPreference = (CustomSwitchPreference) target;
                    // Returning false keeps the stored value unchanged. The switch has already
                    // been unchecked to match.
                    result = false;
                }
                return result;
            }
            case 1 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                String[] stringArray = ((LauncherSetting) activity).getResources().getStringArray(2130903062);
                ((IconListPreference) target).setSummary(stringArray[Integer.parseInt((String) newValue)]);
                return true;
            }
            default -> {
                // newValue must be an Integer color.
                int intValue = (Integer) newValue;
                SearchStyleActivity searchStyleActivity = (SearchStyleActivity) activity;
                // The color is stored first so that each later getSelectedColor call reads it, and
                // the swatch, preview and saved setting all use the same value.
                SearchStyleActivity.setSelectedColor(searchStyleActivity, intValue);
                SearchStyleActivity.getColorPreview(searchStyleActivity).setImageDrawable(new ColorSwatchDrawable(searchStyleActivity.getResources(), SearchStyleActivity.getSelectedColor(searchStyleActivity)));
                SearchStyleActivity.updatePreview(searchStyleActivity);
                // The target here is cast to Context for the save call.
                SettingData.setSearchBarColor((Context) target, SearchStyleActivity.getSelectedColor(searchStyleActivity));
                return true;
            }
        }
    }
}
