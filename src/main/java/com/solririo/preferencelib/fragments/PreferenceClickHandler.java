package com.solririo.preferencelib.fragments;

import android.preference.Preference;

/** Leaves a click to the preference's own handling. */
final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
