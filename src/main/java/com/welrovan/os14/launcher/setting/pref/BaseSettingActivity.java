package com.welrovan.os14.launcher.setting.pref;

import android.preference.PreferenceActivity;

/** Common base of the launcher's preference screens (the main settings and the drawer settings). */
public abstract class BaseSettingActivity extends PreferenceActivity {
}
