/*
 * Base preference screen that builds its view from a layout resource, takes its title from its
 * arguments or a fallback string, and forwards clicks on preferences that name a fragment to a
 * hosting activity implementing OnPreferenceStartFragmentCallback.
 */
package com.solririo.preferencelib.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

@Keep
public class BasePreferenceFragment extends PreferenceFragment {

    protected final Preference.OnPreferenceChangeListener CN;
    protected Preference.OnPreferenceClickListener declared;

    public Context mContext;

    /**
     * Each instance gets its own change and click handlers, which subclasses reach through CN and
     * declared.
     */
    public BasePreferenceFragment() {
        CN = new PreferenceChangeHandler();
        declared = new PreferenceClickHandler();
    }

    public String getTitle() {
        String title = "";
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing or empty title argument falls through to the string resource below.
            title = arguments.getString(":android:show_fragment_title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        title = getString(2131952504);
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container.
        View view = inflater.inflate(2131559029, container, false);
        return view;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // This path needs both a target fragment and an activity implementing the callback;
        // otherwise the framework's default click handling applies.
        if (preference.getFragment() != null && (getActivity() instanceof OnPreferenceStartFragmentCallback)) {
            return ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference);
        } else {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
    }


}
