/*
 * Shows a toast about A-Z sorting when a dialog is cancelled while the first element of a shared
 * flag array is true.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.widget.Toast;

final class Launcher$25 implements DialogInterface.OnCancelListener {
    final Launcher this$0;
    final boolean[] val$noClassify;

    public Launcher$25(Launcher launcher, boolean[] zArr) {
        this.this$0 = launcher;
        this.val$noClassify = zArr;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Read at cancel time, so later changes to the array count.
        if (this.val$noClassify[0]) {
            Toast.makeText(this.this$0, "Now it's A-Z sort.", 1).show();
        }
    }
}
