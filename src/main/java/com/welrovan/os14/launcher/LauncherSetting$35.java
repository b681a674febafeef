/*
 * Click listener that does nothing and returns false, which leaves the click to the preference's
 * default handling.
 */
package com.welrovan.os14.launcher;

import android.preference.Preference;

final class LauncherSetting$35 implements Preference.OnPreferenceClickListener {
    public LauncherSetting$35() {
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
