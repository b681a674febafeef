/*
 * One-shot draw listener. On the first draw it schedules the owner's first-draw runnable 500 ms
 * later. It also posts a Launcher$56 in mode 2, which unregisters this listener from the
 * workspace's tree observer.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.view.ViewTreeObserver;

final class Launcher$52 implements ViewTreeObserver.OnDrawListener {
    private boolean mStarted;
    final Launcher owner;

    public Launcher$52(Launcher launcher) {
        this.owner = launcher;
        this.mStarted = false;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // onDraw may fire again before the posted removal runs, so this flag keeps the work to
        // once.
        if (this.mStarted) {
            return;
        }
        this.mStarted = true;
        Launcher launcher = this.owner;
        View workspace = launcher.mWorkspace;
        if (workspace != null) {
            workspace.postDelayed(Launcher.getFirstDrawRunnable(launcher), 500L);
            // Removal is posted rather than done here because an OnDrawListener cannot be removed
            // while onDraw is being dispatched.
            launcher.mWorkspace.post(new Launcher$56(2, this, this));
        }
    }
}
