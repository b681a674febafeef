package com.welrovan.os14.launcher.setting.pref;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

/** App Library settings: whether swiping up opens the App Library (or the drawer). */
public class LibrarySettingActivity extends BaseSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference swipeUp = new CheckBoxPreference(this);
        swipeUp.setKey("pref_swipe_up_open_app_library_or_drawer");
        swipeUp.setDefaultValue(true);
        swipeUp.setTitle("Swipe up opens the App Library");
        screen.addPreference(swipeUp);
        setPreferenceScreen(screen);
    }
}
