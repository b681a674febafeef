/*
 * Forwards a preference dialog click to one static handler in ABCDrawerPrefActivity. It passes
 * along the drawer activity, the preference that opened the dialog, a callback activity and the
 * dialog.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

/**
 * Used with ABCDrawerPrefActivity
 */
public final class DrawerPrefDialogListener implements DialogInterface.OnClickListener {
    public final ABCDrawerPrefActivity launcherActivity;
    public final Preference invoker;
    public final Activity callback;

    /**
     * The callback is declared as ABCDrawerPrefActivity but stored as a plain Activity.
     */
    public DrawerPrefDialogListener(ABCDrawerPrefActivity launcherActivity, Preference preference, ABCDrawerPrefActivity callback) {
        this.launcherActivity = launcherActivity;
        this.invoker = preference;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
    	// The button index is not passed on.
    	ABCDrawerPrefActivity.onPreferenceDialogClick(launcherActivity, invoker, callback, dialog);
    }
}
