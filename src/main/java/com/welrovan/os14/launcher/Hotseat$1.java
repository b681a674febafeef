package com.welrovan.os14.launcher;

/**
 * Follow-ups posted after a setting changed; kind picks the owner's type. Kind 8 (owner: the
 * settings' Folder$9 that reset the folder preview background) restarts the home screen so the
 * new background is drawn.
 */
final class Hotseat$1 implements Runnable {
    final Object owner;
    final int kind;

    public Hotseat$1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                new LauncherSetting$1((LauncherSetting) ((Folder$9) owner).owner, 1).run();
                return;
            default:
                return;
        }
    }
}
