/*
 * Scrolls the workspace to the screen whose id the folder info holds when run executes. It then
 * lets snapToScreenId invoke FolderIcon.onFolderScreenSnapped with the captured cell layout, icon,
 * info, workspace and position.
 */
package com.welrovan.os14.launcher;

public final class FolderSnapRunnable implements Runnable {
    public final FolderIcon folderIcon;
    public final FolderInfo folderInfo;
    public final Workspace workspace;
    /**
     * The caller's array itself is kept, so changes to it before the callback runs are seen there.
     */
    public final int[] position;
    public final CellLayout cellLayout;

    public FolderSnapRunnable(CellLayout cellLayout, FolderIcon folderIcon, FolderInfo folderInfo, Workspace workspace, int[] iArr) {
        this.folderIcon = folderIcon;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        this.cellLayout = cellLayout;
        this.position = iArr;
    }

    @Override
    public final void run() {
        int i = FolderIcon.mPreviewBackgroundPadding;
        FolderIcon folderIcon = this.folderIcon;
        folderIcon.getClass();
        FolderInfo folderInfo = this.folderInfo;
        long j = folderInfo.screenId;
        this.workspace.snapToScreenId(j, () -> FolderIcon.onFolderScreenSnapped(this.cellLayout, folderIcon, folderInfo, this.workspace, this.position));
    }
}
