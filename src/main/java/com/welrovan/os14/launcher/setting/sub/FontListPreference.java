package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.data.UserFonts;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/** Picks the font package for icon labels: the system font or a package found by the font scan. */
public class FontListPreference extends ListPreference {
    public FontListPreference(Context context) {
        this(context, null);
    }

    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetArrayList();
    }

    /** Loads the choices again from the packages the last font scan saved. */
    public void resetArrayList() {
        Set<String> saved = getContext().getSharedPreferences(UserFonts.PREFS, Context.MODE_PRIVATE)
                .getStringSet(UserFonts.KEY_PACKAGES, null);
        ArrayList<String> values = new ArrayList<>();
        values.add("default");
        if (saved != null) {
            values.addAll(new TreeSet<>(saved));
        }
        ArrayList<String> names = new ArrayList<>(values);
        names.set(0, getContext().getString(com.welrovan.os14.launcher.R.string.font_default));
        setEntries(names.toArray(new CharSequence[0]));
        setEntryValues(values.toArray(new CharSequence[0]));
    }
}
