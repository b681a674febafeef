package com.welrovan.os14.launcher;

import java.util.ArrayList;

/**
 * Hands the apps picked for folders to the worker thread, one FolderAppsAdder a folder.
 */
final class Launcher$4 implements Runnable {
    final Launcher this$0;
    final ArrayList folderIds;
    final ArrayList folderApps;

    Launcher$4(Launcher launcher, ArrayList folderIds, ArrayList folderApps) {
        this.this$0 = launcher;
        this.folderIds = folderIds;
        this.folderApps = folderApps;
    }

    @Override
    public void run() {
        for (int i = 0; i < folderIds.size(); i++) {
            this$0.runOnUiThread(new FolderAppsAdder(this, folderIds, i, folderApps));
        }
    }
}
