/*
 * Closes the dialog on a button press whatever kind it was built with; kinds 0 and 1 dismiss
 * inside the switch.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                int state = IconListPreference.sDialogState;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
        }
        // Kinds other than 0 and 1 fall out of the switch and are dismissed here.
        dialogInterface.dismiss();
    }
}
