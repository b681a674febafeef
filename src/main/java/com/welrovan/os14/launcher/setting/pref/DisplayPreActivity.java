package com.welrovan.os14.launcher.setting.pref;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

/** Display settings of the home screen; returns RESULT_OK so the settings screen refreshes. */
public class DisplayPreActivity extends BaseSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference hideLabels = new CheckBoxPreference(this);
        hideLabels.setKey("pref_desktop_hide_icon_label");
        hideLabels.setTitle("Hide icon labels");
        screen.addPreference(hideLabels);
        setPreferenceScreen(screen);
        setResult(RESULT_OK);
    }
}
