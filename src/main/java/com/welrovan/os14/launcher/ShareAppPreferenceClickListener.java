/*
 * Shares the app when its preference is clicked, using the LauncherSetting screen as the context.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.util.AppUtil;

public final class ShareAppPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final LauncherSetting pref;

    public ShareAppPreferenceClickListener(LauncherSetting pref) {
        this.pref = pref;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
        final LauncherSetting pref = this.pref;
        // getClass() fails at once on a null setting screen.
        pref.getClass();
        AppUtil.shareApp(pref);
        // Returning true reports the click as handled.
        return true;
    }
}
