package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

/** Removing one item from the home screen: asks first; the confirm (Workspace$25$2) takes its view off and deletes it. */
final class Workspace$25 {
    final Workspace workspace;
    final ItemInfo info;
    final Workspace this$0;
    final ItemInfo val$info;
    View val$view;

    Workspace$25(Workspace workspace, ItemInfo info) {
        this.workspace = workspace;
        this.info = info;
        this$0 = workspace;
        val$info = info;
    }

    MaterialDialog showRemoveDialog(View anchor) {
        val$view = anchor;
        DropTarget$DragObject dragObject = new DropTarget$DragObject();
        dragObject.dragInfo = info;
        MaterialDialog dialog = new MaterialDialog(workspace.mLauncher);
        dialog.setTitle(R.string.home_remove_title);
        dialog.setMessage(R.string.home_remove_message);
        dialog.setPositiveButton(R.string.home_remove, new Workspace$25$2(this, anchor, dragObject, dialog));
        dialog.setNegativeButton(R.string.cancel, v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
