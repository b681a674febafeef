package com.welrovan.os14.launcher.setting.pref;

import android.os.Bundle;
import android.preference.PreferenceScreen;

/** App Library settings: whether swiping up opens the App Library (or the drawer). */
public class LibrarySettingActivity extends BaseSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        com.welrovan.os14.launcher.setting.sub.LibraryStatePreference swipeUp =
                new com.welrovan.os14.launcher.setting.sub.LibraryStatePreference(this);
        swipeUp.setTitle("Swipe up opens the App Library or the drawer");
        screen.addPreference(swipeUp);
        setPreferenceScreen(screen);
    }
}
