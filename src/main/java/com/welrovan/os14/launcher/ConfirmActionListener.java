/*
 * Dispatches a dialog button click to one of four handlers chosen by the type given at
 * construction, casting target to the class that handler expects. The target must match the type
 * or the cast throws ClassCastException. Only type 1 passes on the clicked button index.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.ControlCenterHolder;
import com.welrovan.controlcenter.ControlCenterPanel;
import device.IntentStarter;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;

    public ConfirmActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
    @Override
    public final void onClick(DialogInterface dialog, int i) {

        switch (type) {
            case 0:
                DockGesturesInfo.onGestureDialogClick((DockGesturesInfo) target, dialog);
                break;
            case 1:
                Launcher.onLauncherDialogClick((Launcher) target, dialog, i);
                break;
            case 2:
                LauncherSetting.onActivityDialogClick((Activity) target, dialog);
                break;
            default:
                // Any type other than 0, 1 or 2 treats target as a ControlCenterHolder. It opens
                // the system screen for granting overlay permission, addressed by a URI of the
                // form package: followed by the panel context's package name. It then hides the
                // panel and closes the dialog.
                ControlCenterHolder controlCenterHolder = (ControlCenterHolder) target;
                controlCenterHolder.getClass();
                Intent intent = new Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + ((ControlCenterPanel) controlCenterHolder.panel).context.getPackageName()));
                IntentStarter.startActivitySafely(
                        ((ControlCenterPanel) controlCenterHolder.panel).context,
                        intent);
                ((ControlCenterPanel) controlCenterHolder.panel).hide();
                dialog.dismiss();
                return;
        }
    }
}
