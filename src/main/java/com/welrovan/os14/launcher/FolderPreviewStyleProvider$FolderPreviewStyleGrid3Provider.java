package com.welrovan.os14.launcher;

/** Preview of 3 x 3 items. */
public class FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider extends FolderPreviewStyleProvider {
    public FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider(FolderIcon folderIcon) {
        super(folderIcon);
    }

    /** After sliding away, the next page slides in. */
    public void animateSlideAwayCurrent(boolean away) {
        slide(away, new Folder$18(this, 2), away ? new Launcher$123(this, 3) : null);
    }
}
