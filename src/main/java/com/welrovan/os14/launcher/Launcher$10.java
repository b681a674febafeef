/*
 * Click listener that closes the dialog it was built with. Mode 0 and every other mode all call
 * dismiss, so the mode value does not change the outcome.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

final class Launcher$10 implements View.OnClickListener {
    public final int mode;

    final MaterialDialog val$dialog;

    public Launcher$10(MaterialDialog materialDialog, int mode) {
        this.mode=mode;
        this.val$dialog = materialDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.val$dialog.dismiss();
                break;
            }
            default:{
                this.val$dialog.dismiss();
            }

        }
    }
}
