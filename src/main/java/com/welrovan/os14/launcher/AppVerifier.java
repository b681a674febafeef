package com.welrovan.os14.launcher;

import android.app.Activity;

/**
 * The launcher's check of its own package: Utilities.abx finishes the activity when the package
 * name is not one of the product's.
 */
public class AppVerifier {
    private final Activity mActivity;

    AppVerifier(Activity activity) {
        mActivity = activity;
    }

    public void verityApplication() {
        Utilities.abx(mActivity);
    }
}
