/*
 * Runnable whose work depends on the kind given at construction, so one class serves three posted
 * tasks: kind 0 asks the model to bind the pages that were not bound synchronously, kind 1 resets
 * the dock gesture settings, and any other kind refreshes the workspace's time tick view.
 */
package com.welrovan.os14.launcher;

import android.app.Dialog;

final class Workspace$1 implements Runnable {
    public final int taskKind;
    final Workspace owner;

    public Workspace$1(Workspace workspace, int kind) {
        taskKind = kind;
        owner = workspace;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
                owner.mLauncher.getModel().bindRemainingSynchronousPages();
                return;
            case 1:
                Workspace workspace = owner;
                workspace.mLauncher.dockGesturesInfo.setRestartDockUporDonw();
                DockGesturesInfo dockGesturesInfo = workspace.mLauncher.dockGesturesInfo;
                Dialog mAlertDialog = dockGesturesInfo.mAlertDialog;
                // Only a dialog already on screen is rebuilt. Dismissing it, clearing the field
                // and showing it again lets it pick up the reset values; with no visible dialog,
                // nothing is shown.
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    dockGesturesInfo.mAlertDialog.dismiss();
                    dockGesturesInfo.mAlertDialog = null;
                    dockGesturesInfo.showDockGesturesDialog();
                    return;
                }
                return;
            default:
                owner.updateTimeTickView();
                return;
        }
    }
}
