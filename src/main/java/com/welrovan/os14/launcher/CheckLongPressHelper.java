package com.welrovan.os14.launcher;

import android.view.View;

/** Tracks whether a view's pending long press has fired (the check runs as Folder$9 mode 3). */
public class CheckLongPressHelper {
    private final View mView;
    private boolean mHasPerformedLongPress;

    public CheckLongPressHelper(View view) {
        mView = view;
    }

    static View getView(CheckLongPressHelper helper) {
        return helper.mView;
    }

    static boolean hasPerformedLongPress(CheckLongPressHelper helper) {
        return helper.mHasPerformedLongPress;
    }

    static void onLongPressPerformed(CheckLongPressHelper helper) {
        helper.mHasPerformedLongPress = true;
    }
}
