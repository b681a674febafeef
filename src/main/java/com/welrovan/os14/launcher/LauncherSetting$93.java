/*
 * Handles a preference click in one of two ways, set by its constructor. The (LauncherSetting,
 * PreferenceScreen, type) form with type 0 or 1 sets up the dialog action bar for that screen. The
 * (Context, listener) form fixes type 2 and runs the wrapped listener behind a premium-features
 * check. The theme and owner fields are untyped because their contents differ between the two
 * forms.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.welrovan.os14.launcher.util.AppUtil;

final class LauncherSetting$93 implements Preference.OnPreferenceClickListener {
    public final int type;
    /**
     * Holds a Context in the gate form and a PreferenceScreen in the action-bar form.
     */
    final Object theme;
    /**
     * Holds the wrapped listener, which may be null, in the gate form and the LauncherSetting in
     * the action-bar form.
     */
    final Object owner;

    // Wraps a listener so that it only runs once the feature is unlocked
    public LauncherSetting$93(Context context, Preference.OnPreferenceClickListener listener) {
        this.type = 2;
        this.theme = context;
        this.owner = listener;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // This stays false, so the only false result from the gate comes when
        // openPrimeFeaturesIfLocked returns true.
        boolean consumed = false;
        switch (type) {
            case 0: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                ((LauncherSetting) this.owner).initDialogActionBar((PreferenceScreen) this.theme);
                return false;
            }
            case 1: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                ((LauncherSetting) this.owner).initDialogActionBar((PreferenceScreen) this.theme);
                return false;
            }
            default: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                Context context = (Context) this.theme;
                boolean featureUnlock = AppUtil.isFeatureUnlock(context);
                Preference.OnPreferenceClickListener listener = (Preference.OnPreferenceClickListener) this.owner;
                if (featureUnlock) {
                    if (listener == null) {
                        return true;
                    }
                } else {
                    // When the features are locked, a true result here ends the click without
                    // running the listener. A false result falls through to run it.
                    if (LauncherPrimeUtil.openPrimeFeaturesIfLocked((Activity) context)) {
                        return consumed;
                    }
                    if (listener == null) {
                        return true;
                    }
                }
                // Runs the wrapped listener and ignores its result, so the gate reports the click
                // as handled.
                listener.onPreferenceClick(preference);
                return true;
            }
        }
    }

    /**
     * The type must be 0 or 1, because any other value takes the gate branch, which casts the
     * PreferenceScreen to Context.
     */
    public LauncherSetting$93(LauncherSetting launcherSetting, PreferenceScreen preferenceScreen, int type) {
        this.type = type;
        this.owner = launcherSetting;
        this.theme = preferenceScreen;
    }
}
