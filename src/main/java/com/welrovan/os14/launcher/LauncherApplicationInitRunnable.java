/*
 * Wraps the application's pending initialization as a Runnable so it can be run later; it
 * delegates to LauncherApplication.runPendingInit.
 */
package com.welrovan.os14.launcher;

public final class LauncherApplicationInitRunnable implements Runnable {

    public final LauncherApplication launcherApplication;

    public LauncherApplicationInitRunnable(LauncherApplication application) {
        this.launcherApplication = application;
    }

    @Override
    public final void run() {
        LauncherApplication.runPendingInit(launcherApplication);
    }
}
