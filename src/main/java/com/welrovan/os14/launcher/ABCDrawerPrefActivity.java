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
        mColorPickerPreference.setColorValue(com.welrovan.os14.launcher.setting.data.SettingData.getDrawerBgColor(this));
        mColorPickerPreference.setOnPreferenceChangeListener(new ABCDrawerPrefActivity$7(new Folder$3$1(this, 1), 1));
        android.preference.PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        android.preference.ListPreference style = new android.preference.ListPreference(this);
        style.setKey("pref_drawer_bg_color_style");
        style.setTitle(R.string.drawer_bg_style);
        style.setEntries(R.array.drawer_bg_styles);
        style.setEntryValues(R.array.drawer_bg_styles);
        style.setOnPreferenceChangeListener(new Folder$3$1(this, 1));
        screen.addPreference(style);
        screen.addPreference(mColorPickerPreference);
        Preference resetColor = new Preference(this);
        resetColor.setKey("pref_drawer_reset_color");
        resetColor.setTitle(R.string.drawer_reset_color);
        resetColor.setOnPreferenceClickListener(p -> {
            confirm(R.string.drawer_reset_color, new DrawerPrefDialogListener(this, mColorPickerPreference, this));
            return true;
        });
        screen.addPreference(resetColor);
        Preference reset = new Preference(this);
        reset.setKey("pref_drawer_reset");
        reset.setTitle(R.string.drawer_reset_all);
        reset.setOnPreferenceClickListener(p -> {
            confirm(R.string.drawer_reset_all, new DialogClickHandler(this, this, 0));
            return true;
        });
        screen.addPreference(reset);
        setPreferenceScreen(screen);
        mDrawerPreview = new DrawerPreviewView(this);
    }

    private void confirm(int message, DialogInterface.OnClickListener onOk) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk).setNegativeButton(android.R.string.cancel, null).show();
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
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove(KEY_GRID_PROGRESS).remove("pref_drawer_bg_color")
                .remove("pref_drawer_bg_color_style").apply();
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
