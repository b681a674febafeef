package com.welrovan.os14.launcher;

import android.view.ViewGroup;

/** After the close animation: takes the folder off the drag layer and marks it closed. */
final class FolderAnimationRunnable implements Runnable {
    final Folder$6 outer;
    final int mode;

    FolderAnimationRunnable(Folder$6 outer, int mode) {
        this.outer = outer;
        this.mode = mode;
    }

    @Override
    public void run() {
        Folder folder = outer.owner;
        if (folder.getParent() instanceof ViewGroup) {
            ((ViewGroup) folder.getParent()).removeView(folder);
        }
        Folder.setAnimationState(folder, Folder.STATE_NONE);
    }
}
