package com.welrovan.os14.launcher;

/** Runs the launcher's animated changes of state (workspace, apps, widgets). */
public class LauncherStateTransitionAnimation {
    public final Launcher mLauncher;

    public LauncherStateTransitionAnimation(Launcher launcher) {
        mLauncher = launcher;
    }

    public android.animation.AnimatorSet mCurrentAnimation;

    public void dispatchOnLauncherTransitionStart(android.view.View v, boolean animated, boolean toWorkspace) {
        mLauncher.dispatchOnLauncherTransitionStart(v, animated, toWorkspace);
    }

    public void dispatchOnLauncherTransitionStep(float t, android.view.View v) {
        Launcher.updateTransitionProgress(mLauncher, v, t);
    }
}
