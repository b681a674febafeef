package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;

/** Starts the animator once on the next draw, then removes itself. */
final class LauncherAnimUtils$2 implements ViewTreeObserver.OnDrawListener {
    final Animator val$animator;
    final View val$view;
    private boolean mStarted;

    LauncherAnimUtils$2(Animator animator, View view) {
        val$animator = animator;
        val$view = view;
    }

    @Override
    public void onDraw() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (val$animator.getDuration() == 0) {
            return;
        }
        val$animator.start();
        val$view.post(new Launcher$69(5, this, this));
    }
}
