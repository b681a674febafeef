/*
 * Scrolls the workspace to the screen that holds a folder. Through the callback given to
 * snapToScreenId, it then calls FolderIcon.onFolderPreviewScreenSnapped with the cell layout,
 * icon, folder info and position captured at construction.
 */
package com.welrovan.os14.launcher;

public final class FolderPreviewSnapRunnable implements Runnable {
    public final FolderIcon folderIcon;
    public final FolderInfo folderInfo;
    public final Workspace workspace;
    /**
     * The caller's array is stored as given, not copied, so the callback sees any later change the
     * caller makes to it.
     */
    public final int[] position;
    public final CellLayout cellLayout;

    public FolderPreviewSnapRunnable(CellLayout cellLayout, FolderIcon folderIcon, FolderInfo folderInfo, Workspace workspace, int[] iArr) {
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
        // screenId is read when run executes, not at construction, so the snap targets the
        // folder's screen as of this moment.
        long j = folderInfo.screenId;
        this.workspace.snapToScreenId(j, () -> FolderIcon.onFolderPreviewScreenSnapped(this.cellLayout, folderIcon, folderInfo, this.workspace, this.position));
    }
}
