package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

/**
 * Dialog click listener that only dismisses its dialog:
 *
 * <ul>
 *   <li>{@code type=0} — used from {@code Launcher}</li>
 *   <li>otherwise — used from {@code LauncherSetting}</li>
 * </ul>
 */
public final class DismissOnlyListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissOnlyListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {

        // Both branches only dismiss, so the type value does not change behavior.
        switch (type) {
            case 0:
              BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
              dialogInterface.dismiss();
              break;
            default:
              CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
              dialogInterface.dismiss();
              break;
        }
    }
}
