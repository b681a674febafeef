package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

/**
 * The launcher's settings screen.
 */
public class LauncherSetting extends PreferenceActivity {
    static final String EXTRA_PREFERENCE = "extra_preference";
    public static CheckBoxPreference mMissedCallCount;

    public static void startLauncherSetting(Context context) {
        startLauncherSetting(context, null);
    }

    /** Opens the settings, scrolled to the given preference key when there is one. */
    public static void startLauncherSetting(Context context, String preferenceKey) {
        Intent intent = new Intent(context, LauncherSetting.class);
        if (preferenceKey != null) {
            intent.putExtra(EXTRA_PREFERENCE, preferenceKey);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /** Opens the system's home-app settings so the user can pick this launcher as the default. */
    public static void makeDefaultLauncherPre(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_HOME_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS)
                    .addFlags(intent.getFlags()));
        }
    }

    com.welrovan.os14.launcher.setting.sub.CustomPreference mThemePreference;

    public static com.welrovan.os14.launcher.setting.sub.CustomPreference getThemePreference(LauncherSetting setting) {
        return setting.mThemePreference;
    }
}
