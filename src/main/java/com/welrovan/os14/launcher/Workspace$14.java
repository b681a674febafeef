/*
 * Animation listener that moves one page's background alpha from its entry in the workspace's old
 * alpha array toward its entry in the new alpha array, looked up by page index on every frame.
 */
package com.welrovan.os14.launcher;

final class Workspace$14 extends LauncherAnimatorUpdateListener {
    final Workspace owner;
    final int index;
    final CellLayout cl;

    public Workspace$14(Workspace workspace, int i, CellLayout cellLayout) {
        owner = workspace;
        index = i;
        cl = cellLayout;
    }

    @Override
    public final void onAnimationUpdate(float animation, float valueAnimator) {
        Workspace workspace = owner;
        // Both arrays are fetched again on each frame, so an index past the end of either one
        // skips the update instead of throwing.
        if (index < Workspace.getOldBackgroundAlphas(workspace).length
                && index < Workspace.getNewBackgroundAlphas(workspace).length) {
            float backgroundAlpha =
                    (Workspace.getOldBackgroundAlphas(workspace)[index]
                            * animation) + (valueAnimator
                            * Workspace.getNewBackgroundAlphas(workspace)[index]);
            cl.setBackgroundAlpha(backgroundAlpha);
        }
    }
}
