/*
 * Runnable that finishes a drag by passing the dropped view, the drag object and both flags to the
 * workspace's onDropCompleted, then running afterDropCompleted, so the whole completion can be
 * posted and run later rather than inline.
 */
package com.welrovan.os14.launcher;

import android.view.View;

final class Workspace$22 implements Runnable {
    final Workspace this$0;
    final View target;
    final DropTarget$DragObject dragObject;
    final boolean isFlingToDelete;
    final boolean success;

    public Workspace$22(Workspace workspace, View view, DropTarget$DragObject dragObject, boolean z, boolean z4) {
        this.this$0 = workspace;
        this.target = view;
        this.dragObject = dragObject;
        this.isFlingToDelete = z;
        this.success = z4;
    }

    @Override
    public final void run() {
        View view = target;
        DropTarget$DragObject object = this.dragObject;
        Workspace workspace = this.this$0;
        workspace.onDropCompleted(view, object, isFlingToDelete, success);
        // The follow-up runs only after onDropCompleted has returned, so it sees whatever state
        // that call leaves behind.
        Workspace.afterDropCompleted(workspace);
    }
}
