/*
 * One-shot global layout listener: on a layout pass it runs the given start runnable, then
 * unregisters itself from the tab host's observer. If the run throws, the removal is skipped, so
 * the listener fires again on the next layout.
 */
package com.welrovan.os14.launcher;

import android.view.ViewTreeObserver;

final class Launcher$77 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Runnable startAnimRunnable;
    final AppsCustomizeTabHost toView;

    public Launcher$77(Runnable startAnimRunnable, AppsCustomizeTabHost toView) {
        this.startAnimRunnable = startAnimRunnable;
        this.toView = toView;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            this.startAnimRunnable.run();
            ViewTreeObserver observer = this.toView.getViewTreeObserver();
            observer.removeGlobalOnLayoutListener(this);
        } catch (Exception e) {
            try {
                e.getMessage();
            } catch (Exception ignored) {
            }
        }
    }
}
