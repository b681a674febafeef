package com.welrovan.os14.launcher;

/** The app library layout that Folder$9 mode 12 refreshes. */
final class LauncherModel$1$1 {
    final Object layout;

    LauncherModel$1$1(Object layout) {
        this.layout = layout;
    }
}
