/*
 * Handles preference changes in one of two modes chosen by type. Mode 0 lets a change through only
 * when premium features are unlocked. Every other mode saves a new apps-drawer sort order and
 * switches N Style sorting on or off to match.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AppUtil;

final class LauncherSetting$83 implements Preference.OnPreferenceChangeListener {
    // 0: feature unlock check, otherwise: apps sort change for an AppsCustomizeTabHost
    public final int type;
    /**
     * Held as Object because mode 0 casts it to Context and every other mode casts it to
     * AppsCustomizeTabHost, so the constructor's caller must pair the type with the matching
     * object.
     */
    final Object context;

    public LauncherSetting$83(Object context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (type) {
            case 0: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                Context context = (Context) this.context;
                if (AppUtil.isFeatureUnlock(context)) {
                    return true;
                }
                // When the features are locked, the change is kept only if
                // openPrimeFeaturesIfLocked returns false, since a false return from this listener
                // rejects the new value.
                return !LauncherPrimeUtil.openPrimeFeaturesIfLocked((Activity) context);
            }
            default: {
                // newValue must be a numeric String, or this line throws.
                int sort = Integer.parseInt((String) newValue);
                AppsCustomizeTabHost host = (AppsCustomizeTabHost) this.context;
                // Choosing sort 3 while 3 is already stored flips the sort-changed flag, so false
                // becomes true. This check runs before setAppsSort, so it reads the old sort.
                if (sort == 3 && SettingData.getAppsSort(host.getContext()) == 3) {
                    SettingData.setAppsSortChanged(host.getContext(),
                            !SettingData.getAppsSortChanged(host.getContext()));
                }
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                SettingData.setAppsSort(host.getContext(), sort);
                // N Style sorting is on only for sort 5 with a launcher model other than both
                // plugin packages and an "N Style" drawer orientation; any other mix turns it off.
                if (sort == 5 && !SettingData.getLauncherModel(host.getContext())
                        .equals("com.welrovan.os14.launcher.s10.plugin")
                        && !SettingData.getLauncherModel(host.getContext())
                        .equals("com.welrovan.os14.launcher.os.plugin")
                        && "N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getSettingsContext(host)))) {
                    AppsCustomizeTabHost.updateNStyleSort(host, true);
                } else {
                    AppsCustomizeTabHost.updateNStyleSort(host, false);
                }
                return true;
            }
        }
    }
}
