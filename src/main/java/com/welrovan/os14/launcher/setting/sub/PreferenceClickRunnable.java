/*
 * Invokes the click listener of the Preference held in source.this$0, passing that preference; a
 * click listener must be set, or run throws.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.preference.Preference;

public final class PreferenceClickRunnable implements Runnable {
    public final AnimePreference$1 source;

    public PreferenceClickRunnable(AnimePreference$1 source) {
        this.source = source;
    }

    @Override
    public final void run() {
        Preference preference = source.this$0;
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }
}
