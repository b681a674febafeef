/*
 * Dialog button handler that acts by mode. Mode 0 sends the user to the overlay-permission
 * settings screen for this app, then dismisses both the panel and the dialog. Any other mode
 * notifies the host's target fragment through its callback. Neither mode looks at which button was
 * pressed.
 */
package app.controlcenter.panel;

import android.content.Intent;

import app.settings.icon.FragmentCastHelper;
import app.settings.icon.TargetFragmentHost;
import app.ui.ControlCenterHolder;

import com.welrovan.controlcenter.ControlCenterPanel;

import device.IntentStarter;

import fragment.FragmentCallback;

public final class PermissionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public PermissionDialogClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> {
                // Here the owner must be a ControlCenterHolder whose panel is a
                // ControlCenterPanel. Any other owner fails the cast.
                ControlCenterHolder holder = (ControlCenterHolder) owner;
                ControlCenterPanel panel = (ControlCenterPanel) holder.panel;
                // The package URI opens the permission page for this app itself rather than the
                // general list.
                Intent overlayIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + panel.context.getPackageName()));
                IntentStarter.startActivitySafely(panel.context, overlayIntent);
                panel.dismiss();
                dialog.dismiss();
            }
            default -> {
                ((FragmentCallback) ((FragmentCastHelper) ((TargetFragmentHost) owner).getTargetFragment())).notifyCallback();
            }
        }
    }
}
