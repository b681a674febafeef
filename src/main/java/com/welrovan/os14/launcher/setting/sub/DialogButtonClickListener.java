/*
 * Handles a dialog button press in one of two ways chosen by kind. Kind 0 hands the dialog and
 * clicked index to IconListPreference.onItemClick. Any other kind opens the system
 * overlay-permission screen for this app, sets the caller's one-element boolean array to true and
 * dismisses the dialog.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.welrovan.os14.launcher.R;
import com.welrovan.sidebar.EyeProtectionActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object payload;

    public final Object target;

    public DialogButtonClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Requires target to be an IconListPreference and payload a BaseAdapter, otherwise
                // the casts throw.
                IconListPreference.onItemClick((IconListPreference) target, (BaseAdapter) payload, dialogInterface, i);
                return;
            }
            default: {
                int state = EyeProtectionActivity.sState;
                EyeProtectionActivity activity = (EyeProtectionActivity) target;
                try {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                } catch (Exception e) {
                    // A failed launch only shows a toast; the flag below is still set and the
                    // dialog still dismissed.
                    Toast.makeText(activity, R.string.permission_error, Toast.LENGTH_LONG).show();
                }
                ((boolean[]) payload)[0] = true;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
