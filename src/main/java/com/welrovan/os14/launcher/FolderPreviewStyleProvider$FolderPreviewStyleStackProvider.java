package com.welrovan.os14.launcher;

/** Preview of the first items stacked on each other. */
public class FolderPreviewStyleProvider$FolderPreviewStyleStackProvider extends FolderPreviewStyleProvider {
    public FolderPreviewStyleProvider$FolderPreviewStyleStackProvider(FolderIcon folderIcon) {
        super(folderIcon);
    }
}
