/*
 * Starts the lock pattern chooser with a request code picked from the type given at construction,
 * then closes the dialog.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.locker.ChooseLockPattern;

public final class LockPatternChooseListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public LockPatternChooseListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int reqType;
        Activity activity = this.activity;
        switch (type) {
            // Type 101 picks its request code by whether the build is the iOS-style launcher, and
            // type 102 always uses one fixed code. Any other type starts nothing, but the dialog
            // is still dismissed below.
            case 101:
                reqType = Utilities.IS_IOS_LAUNCHER ?
                        1108 :
                        1102;
                ChooseLockPattern.startChooseLockActivity(activity, reqType);
                break;
            case 102:
                reqType = 1107;
                ChooseLockPattern.startChooseLockActivity(activity, reqType);
                break;
        }
        dialog.dismiss();
    }
}
