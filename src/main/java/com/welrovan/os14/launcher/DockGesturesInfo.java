package com.welrovan.os14.launcher;

import android.app.Dialog;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** The dock's swipe-up gesture: a dialog chooses whether it opens the App Library or the app drawer. */
public class DockGesturesInfo {
    private final Launcher mLauncher;
    public Dialog mAlertDialog;
    private int mChoice;

    public DockGesturesInfo(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Starts again from the saved choice. */
    public void setRestartDockUporDonw() {
        mChoice = SettingData.getSwipeUpOpenAppLibraryOrDrawer(mLauncher) ? 0 : 1;
    }

    public void showDockGesturesDialog() {
        setRestartDockUporDonw();
        mAlertDialog = Utilities.generateMDBuilder(mLauncher)
                .setTitle(R.string.dock_gestures_title)
                .setSingleChoiceItems(R.array.dock_gestures_swipe_up, mChoice, (dialog, which) -> mChoice = which)
                .setPositiveButton(android.R.string.ok, new ConfirmActionListener(this, 0))
                .show();
    }

    static void onGestureDialogClick(DockGesturesInfo info, android.content.DialogInterface dialog) {
        SettingData.setSwipeUpOpenAppLibraryOrDrawer(info.mLauncher, info.mChoice == 0);
        dialog.dismiss();
    }
}
