/*
 * Click listener that never consumes the click. Both modes return false, so the preference's
 * default click handling still runs.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

final class LauncherSetting$34 implements Preference.OnPreferenceClickListener {
    public final int mode;

    public LauncherSetting$34(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0 -> {
            }
            default -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
            }
        }
        return false;
    }
}
