/*
 * Runnable that calls the static Launcher.runDeferredWork when run.
 */
package com.welrovan.os14.launcher;

final class Launcher$59 implements Runnable {
    public Launcher$59() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        Launcher.runDeferredWork();
    }
}
