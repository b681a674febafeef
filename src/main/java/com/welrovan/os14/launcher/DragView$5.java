package com.welrovan.os14.launcher;

/** Runnable run on the UI thread; mode 5: bind the common apps and verify them (Launcher$12 mode 0). */
final class DragView$5 implements Runnable {
    final Object owner;
    public final int mode;

    public DragView$5(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 5) {
            new Launcher$12(((Launcher$12) owner).launcher, 0).run();
        }
    }
}
