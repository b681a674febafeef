/*
 * Per-frame listener that blends a single page's background alpha between the workspace's old and
 * new alpha arrays at the page's index, reading both arrays afresh each time.
 */
package com.welrovan.os14.launcher;

final class Workspace$15 extends LauncherAnimatorUpdateListener {
    final Workspace owner;
    final int index;
    final CellLayout cl;

    public Workspace$15(Workspace workspace, int i, CellLayout cellLayout) {
        owner = workspace;
        index = i;
        cl = cellLayout;
    }

    @Override
    public final void onAnimationUpdate(float animation, float valueAnimator) {
        Workspace workspace = owner;
        // The index must fit both arrays; when either is shorter, this frame leaves the layout's
        // alpha unchanged rather than raising an index error.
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
