/*
 * Runnable with two tasks chosen by kind: kind 0 adds an extra empty screen while a drag is still
 * running and the workspace state is not 5, and any other kind leaves spring-loaded drag mode
 * after a delay.
 */
package com.welrovan.os14.launcher;

final class Workspace$2 implements Runnable {
    public final int taskKind;
    final Workspace owner;

    public Workspace$2(Workspace workspace, int kind) {
        taskKind = kind;
        owner = workspace;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
                Workspace workspace = owner;
                // Both conditions are read when the task runs, not when it was posted, so a drag
                // that has already ended adds no screen.
                if (workspace.mIsDragOccuring && workspace.mState != 5) {
                    workspace.addExtraEmptyScreenOnDrag();
                }
                return;
            default:
                owner.mLauncher.exitSpringLoadedDragModeDelayed(true, false);
                return;
        }
    }
}
