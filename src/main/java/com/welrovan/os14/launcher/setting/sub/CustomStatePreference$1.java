package com.welrovan.os14.launcher.setting.sub;

import android.widget.CompoundButton;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Kind 1: the App Library row's left button; checked, swiping up opens the App Library (gesture 17). */
public final class CustomStatePreference$1 implements CompoundButton.OnCheckedChangeListener {
    public final LibraryStatePreference preference;
    public final int kind;

    public CustomStatePreference$1(LibraryStatePreference preference, int kind) {
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SettingData.setGuestureAction(preference.getContext(), "pref_guesture_swipe_up", "17");
        }
    }
}
