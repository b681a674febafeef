package com.welrovan.os14.launcher;

/** Preview of 2 columns by 3 rows of items. */
public class FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
    public FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    public void animateSlideAwayCurrent(boolean away) {
        slide(away, new Workspace$6(this, 3), null);
    }
}
