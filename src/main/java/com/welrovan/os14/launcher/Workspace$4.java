/*
 * Deferred workspace action chosen by type: 0 ends long-click edit mode, 1 runs the delayed
 * update, 2 finishes a view's move-into-place animation, and any other value re-shows the item
 * being edited.
 */
package com.welrovan.os14.launcher;

final class Workspace$4 implements Runnable {
    public final int type;
    final Workspace this$0;

    public Workspace$4(Workspace workspace, int i) {
        this.type = i;
        this.this$0 = workspace;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.this$0.mLauncher.isLongClickEditMode = false;
                return;
            case 1:
                Workspace.onDelayedUpdate(this.this$0);
                return;
            case 2: {
                Workspace workspace = this.this$0;
                // The flag is cleared before the callback and the empty-screen pass; any exception
                // is swallowed, which skips the steps after the one that threw.
                try {
                    workspace.mAnimatingViewIntoPlace = false;
                    Workspace.onViewAnimatedIntoPlace(workspace);
                    workspace.stripEmptyScreens(false);
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            default: {
                Workspace workspace = this.this$0;
                // Does nothing when no item is being edited.
                if (workspace.mLauncher.getEditItemInfo() != null) {
                    workspace.mLauncher.getEditItemInfo().reShow();
                }
                return;
            }
        }
    }
}
