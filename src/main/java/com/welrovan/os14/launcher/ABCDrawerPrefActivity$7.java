package com.welrovan.os14.launcher;

import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Kind 1 (owner Folder$3$1 on the drawer settings): the custom drawer background colour was picked. */
final class ABCDrawerPrefActivity$7 implements Preference.OnPreferenceChangeListener {
    final Object owner;
    final int kind;

    ABCDrawerPrefActivity$7(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ABCDrawerPrefActivity activity = (ABCDrawerPrefActivity) ((Folder$3$1) owner).owner;
        int color = (Integer) newValue;
        SettingData.setDrawerCustomBgColor(activity, color);
        SettingData.setDrawerIconBgColor(activity, color);
        if (ABCDrawerPrefActivity.getDrawerPreview(activity) != null) {
            ABCDrawerPrefActivity.getDrawerPreview(activity).setmPreviewColor(color);
        }
        return true;
    }
}
