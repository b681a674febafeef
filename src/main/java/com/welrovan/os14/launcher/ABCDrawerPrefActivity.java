package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

/**
 * App drawer settings: background colour (with a preview) and the drawer grid, chosen on a seek
 * bar that snaps to one step per column count.
 */
public class ABCDrawerPrefActivity extends BaseSettingActivity {
    static final String KEY_GRID_PROGRESS = "pref_drawer_grid_progress";
    static final int DRAWER_GRID_COLUMNS = 4;
    int mGridProgress;
    ColorPickerPreference mColorPickerPreference;
    DrawerPreviewView mDrawerPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGridProgress = PreferenceManager.getDefaultSharedPreferences(this).getInt(KEY_GRID_PROGRESS, 0);
        mColorPickerPreference = new ColorPickerPreference(this);
        mColorPickerPreference.setKey("pref_drawer_bg_color");
        mColorPickerPreference.setTitle("Drawer background colour");
        android.preference.PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        screen.addPreference(mColorPickerPreference);
        setPreferenceScreen(screen);
        mDrawerPreview = new DrawerPreviewView(this);
    }

    static int getGridProgress(ABCDrawerPrefActivity activity) {
        return activity.mGridProgress;
    }

    static void setGridProgress(ABCDrawerPrefActivity activity, int progress) {
        activity.mGridProgress = progress;
    }

    static int getDrawerGridColumns(ABCDrawerPrefActivity activity) {
        return DRAWER_GRID_COLUMNS;
    }

    static ColorPickerPreference getColorPickerPreference(ABCDrawerPrefActivity activity) {
        return activity.mColorPickerPreference;
    }

    static DrawerPreviewView getDrawerPreview(ABCDrawerPrefActivity activity) {
        return activity.mDrawerPreview;
    }

    /** The grid dialog's OK: the snapped progress is kept. */
    static void onSettingDialogClick(ABCDrawerPrefActivity activity, Activity invoker, DialogInterface dialog) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(KEY_GRID_PROGRESS, activity.mGridProgress).apply();
        LauncherSetting.mRestartLauncher = true;
        dialog.dismiss();
    }

    /** Puts the drawer settings back to their defaults. */
    static void onCallbackDialogClick(ABCDrawerPrefActivity activity, Activity invoker, DialogInterface dialog) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove(KEY_GRID_PROGRESS).remove("pref_drawer_bg_color").apply();
        dialog.dismiss();
        invoker.recreate();
    }

    /** Leaves the drawer settings without keeping the grid change. */
    static void onActivityDialogClick(ABCDrawerPrefActivity activity, Activity invoker, DialogInterface dialog) {
        dialog.dismiss();
        invoker.finish();
    }

    /** Puts one drawer preference back to its default. */
    static void onPreferenceDialogClick(ABCDrawerPrefActivity activity, Preference preference, Activity invoker, DialogInterface dialog) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove(preference.getKey()).apply();
        dialog.dismiss();
        invoker.recreate();
    }
}
