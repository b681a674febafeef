/*
 * Alarm callback that starts the folder-creation feedback on the target cell. It settles any
 * earlier ring, installs a new ring animator at cellX and cellY, shows it on the layout, clears
 * the drag outlines and switches the drag mode.
 */
package com.welrovan.os14.launcher;

final class Workspace$FolderCreationAlarmListener implements OnAlarmListener {
    final Workspace this$0;
    final CellLayout layout;
    final int cellX;
    final int cellY;

    public Workspace$FolderCreationAlarmListener(Workspace workspace, CellLayout cellLayout, int i, int i2) {
        this.this$0 = workspace;
        this.layout = cellLayout;
        this.cellX = i;
        this.cellY = i2;
    }

    @Override // com.welrovan.os14.launcher.OnAlarmListener
    public final void onAlarm() {
        Workspace workspace = this.this$0;
        // Any earlier ring is returned to its natural state before the new one replaces it.
        if (Workspace.folderRingAnimatorOf(workspace) != null) {
            Workspace.folderRingAnimatorOf(workspace).animateToNaturalState();
        }
        Workspace.setFolderRingAnimator(workspace, new FolderIcon$FolderRingAnimator(workspace.mLauncher, null));
        Workspace.folderRingAnimatorOf(workspace).mCellX = this.cellX;
        Workspace.folderRingAnimatorOf(workspace).mCellY = this.cellY;
        Workspace.folderRingAnimatorOf(workspace).setCellLayout(this.layout);
        Workspace.folderRingAnimatorOf(workspace).animateToAcceptState();
        this.layout.showFolderAccept(Workspace.folderRingAnimatorOf(workspace));
        this.layout.clearDragOutlines();
        workspace.setDragMode(1);
    }
}
