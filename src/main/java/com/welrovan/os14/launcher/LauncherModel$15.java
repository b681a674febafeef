package com.welrovan.os14.launcher;

/** The terms view whose agree button finished, as the terms tasks (Folder$9 mode 9, LauncherTaskRunnable mode 1) read it. */
final class LauncherModel$15 {
    final Object termsView;
    final Object val$pn;

    LauncherModel$15(Object termsView) {
        this.termsView = termsView;
        this.val$pn = termsView;
    }
}
