package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was given (mode 4: the notice dialog's close image); mode 5 is the
 * "got it" button of the no-widgets hint, whose dialog its button closes by itself.
 */
final class Launcher$94 implements View.OnClickListener {
    final Object owner;
    public final int mode;

    Launcher$94(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof Dialog) {
            ((Dialog) owner).dismiss();
        }
    }
}
