package com.welrovan.os14.launcher;

/** Runs the launcher's animated changes of state (workspace, apps, widgets). */
public class LauncherStateTransitionAnimation {
    public final Launcher mLauncher;

    public LauncherStateTransitionAnimation(Launcher launcher) {
        mLauncher = launcher;
    }
}
