/*
 * Click listener that dismisses its dialog in every mode. Mode 0 first increments the launcher's
 * static click count.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

final class Launcher$127 implements View.OnClickListener {

    public final int mode;

    final MaterialDialog dialog;

    public Launcher$127(MaterialDialog dialog, int mode) {
        this.mode=mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){

        switch (mode){
            case 0:
                // Reads the static count and writes it back plus one; for example, 2 becomes 3
                // before the dialog closes.
                Launcher.setClickCount(Launcher.getClickCount() + 1);
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
