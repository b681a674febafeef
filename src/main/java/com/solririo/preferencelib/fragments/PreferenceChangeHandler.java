package com.solririo.preferencelib.fragments;

import android.preference.ListPreference;
import android.preference.Preference;

/** Shows a changed value as the preference's summary (a list shows the chosen entry) and lets the change be stored. */
final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = String.valueOf(newValue);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(value);
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else if (!(newValue instanceof Boolean)) {
            preference.setSummary(value);
        }
        return true;
    }
}
