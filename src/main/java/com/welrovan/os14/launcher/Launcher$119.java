/*
 * Animation listener that, when the animation ends, removes the folder icon from its cell layout
 * on the workspace and then deletes the folder's contents from the launcher database.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class Launcher$119 extends AnimatorListenerAdapter {
    final Launcher launcher;
    final FolderIcon folderIcon;
    final FolderInfo folderInfo;
    public Launcher$119(Launcher launcher, FolderIcon folderIcon, FolderInfo folderInfo) {
        this.launcher = launcher;
        this.folderIcon = folderIcon;
        this.folderInfo = folderInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The parent layout is looked up at end time, not when the listener is built, so it
        // reflects where the icon sits at that moment.
        CellLayout cellLayout = launcher.mWorkspace.getParentCellLayoutForView(folderIcon);
        cellLayout.removeView(folderIcon);
        LauncherModel.deleteFolderContentsFromDatabase(launcher, folderInfo);
    }
}
