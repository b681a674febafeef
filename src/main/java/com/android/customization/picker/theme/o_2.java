package com.android.customization.picker.theme;

import android.view.View;

import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

import app.settings.icon.ApplyDialogFragment;

/** Button clicks chosen by kind: 13 the dialog's negative button, 15 OK of the super folder screen. */
public final class o_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 13) {
            ApplyDialogFragment dialog = (ApplyDialogFragment) this.target;
            dialog.result = false;
            dialog.dismiss();
        } else {
            FolderSuperConfigActivity.saveAndClose((FolderSuperConfigActivity) this.target);
        }
    }
}
