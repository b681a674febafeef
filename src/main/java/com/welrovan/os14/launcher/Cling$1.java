package com.welrovan.os14.launcher;

/** Runnable posted to the launcher's thread; mode 7: bind the updated packages (Launcher$13 mode 1). */
final class Cling$1 implements Runnable {
    final Object owner;
    public final int mode;

    public Cling$1(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 7) {
            new Launcher$13(((Launcher$13) owner).launcher, 1).run();
        }
    }
}
