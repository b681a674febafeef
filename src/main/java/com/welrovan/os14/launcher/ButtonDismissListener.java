/*
 * Dismisses the dialog that reports the click, whatever button was pressed; the type chosen at
 * construction only picks a branch, and every branch, including any type other than 0 or 1, ends
 * in the same dismiss call.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

/**
 * Dialog click listener that only dismisses the dialog.
 */
public final class ButtonDismissListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction; values 0 and 1 have their own cases and every other value falls to
     * the default case.
     */
    public final int type;

    public ButtonDismissListener(int dismissType) {
        this.type = dismissType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {
        switch (type) {
            case 0:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                dialogInterface.dismiss();
                break;
            case 1:
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
