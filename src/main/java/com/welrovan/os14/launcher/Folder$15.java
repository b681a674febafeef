/*
 * A Runnable that finishes a folder drop later. It passes the saved target, drag object and both
 * flags to onDropCompleted, and only after that call clears the folder's drop state.
 */
package com.welrovan.os14.launcher;

import android.view.View;

final class Folder$15 implements Runnable {
    final Folder this$0;
    final View val$target;
    final DropTarget$DragObject val$d;
    final boolean val$isFlingToDelete;
    final boolean val$success;

    public Folder$15(Folder folder, View view, DropTarget$DragObject dragObject, boolean z, boolean z1) {
        this.this$0 = folder;
        this.val$target = view;
        this.val$d = dragObject;
        this.val$isFlingToDelete = z;
        this.val$success = z1;
    }

    @Override
    public final void run() {
        this.this$0.onDropCompleted(this.val$target, this.val$d, this.val$isFlingToDelete, this.val$success);
        Folder.clearDropState(this.this$0);
    }
}
