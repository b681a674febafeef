package com.welrovan.os14.launcher;

/** Preview of 2 x 2 items. */
public class FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
    public FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    /** After sliding away, the next page slides in. */
    public void animateSlideAwayCurrent(boolean away) {
        slide(away, new Folder$18(this, 1), away ? new Folder$10(1, this, new Launcher$123(this, 2)) : null);
    }
}
