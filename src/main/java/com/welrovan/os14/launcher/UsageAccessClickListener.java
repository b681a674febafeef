/*
 * Handles a launcher dialog button by the type fixed at construction. Type 0 opens the system
 * usage access settings screen in a new task and then dismisses the dialog. Any other type passes
 * the launcher and the dialog to Launcher.onUsageAccessDialogConfirm, and this listener does not
 * dismiss the dialog on that path.
 */
package com.welrovan.os14.launcher;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;

/**
 * Dialog click listener in {@link Launcher}:
 *
 * <ul>
 *   <li>{@code type=0} → opens the usage access settings and dismisses</li>
 *   <li>otherwise → calls {@code Launcher.onUsageAccessDialogConfirm(launcher, dialog)}</li>
 * </ul>
 */
public final class UsageAccessClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Launcher launcher;

    public UsageAccessClickListener(Launcher mainObject, int type) {
        this.type = type;
        this.launcher = mainObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {

        switch (type) {
            case 0:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    launcher.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    // When no activity handles the intent, the failure is only printed and the
                    // dialog is still dismissed below.
                    e.printStackTrace();
                }

                dialogInterface.dismiss();
                break;
            default:
                Launcher.onUsageAccessDialogConfirm(launcher, dialogInterface);
                break;
        }
    }
}
