package com.welrovan.os14.launcher.setting.pref;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.Workspace;

/** Gestures: turns the home screen's double tap on or off (off, a double tap opens this screen). */
public class ABCGestureAndButtonsPrefActivity extends BaseSettingActivity {
    public static int sState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference doubleTap = new CheckBoxPreference(this);
        doubleTap.setKey("pref_guesture_double_tap");
        doubleTap.setTitle("Double tap");
        doubleTap.setOnPreferenceChangeListener((p, value) -> {
            Workspace.mDoubleTapGestureOn = Boolean.TRUE.equals(value);
            return true;
        });
        screen.addPreference(doubleTap);
        setPreferenceScreen(screen);
    }
}
