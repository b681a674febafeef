/*
 * Runnable that finishes item binding on the given launcher when it runs, passing on whether the
 * upgrade path applies.
 */
package com.welrovan.os14.launcher;

final class Launcher$102 implements Runnable {
    final Launcher launcher;
    final boolean upgradePath;

    public Launcher$102(Launcher launcher, boolean upgradePath) {
        this.launcher = launcher;
        this.upgradePath = upgradePath;
    }

    @Override
    public final void run() {
        launcher.finishBindingItems(upgradePath);
    }
}
