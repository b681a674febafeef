/*
 * Runnable that leaves spring-loaded drag mode after a delay and marks the drop as successful for
 * any nonzero result code.
 */
package com.welrovan.os14.launcher;

final class Launcher$15 implements Runnable {
    final Launcher launcher;
    final int resultCode;

    public Launcher$15(Launcher launcher, int resultCode) {
        this.launcher = launcher;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        boolean successfulDrop;
        // For example, result code 0 gives false and -1 gives true.
        if (resultCode != 0) {
           successfulDrop = true;
        } else {
            successfulDrop = false;
        }
        launcher.exitSpringLoadedDragModeDelayed(successfulDrop, false);
    }
}
