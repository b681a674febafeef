/*
 * Drives four different value animations from one update listener, chosen by the mode given at
 * construction. Mode 0 scales, moves and fades a Folder toward its resting state and animates its
 * preview view the opposite way. Modes 1 and 2 feed the animated value into a grid preview
 * provider's page offset and redraw its folder icon. Any other mode fades a Launcher's workspace
 * and hotseat page indicator. Each branch casts owner and the animated value without checking, so
 * the owner must match its mode and the animator must produce Float values, or the first frame
 * throws ClassCastException.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;

final class Folder$18 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Object whose views this listener updates; its runtime type is fixed by mode.
     */
    final Object owner;
    // Selects which kind of owner this shared listener animates.
    final public int mode;

    public Folder$18(final Object owner, final int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (mode) {
            case 0:
                final float progress = (float) animation.getAnimatedValue();
                // Doubles progress and caps it at 1: progress 0.25 gives 0.5, and any progress
                // from 0.5 on gives 1.
                final float alphaProgress = Math.min(progress * 2, 1.0f);
                final Folder folder = (Folder) owner;
                final float shiftProgress = Folder.getAnimInterpolator(folder).getInterpolation(progress);
                // Share of the way still left to go, taken from the interpolated progress rather
                // than the raw one.
                final float iconContentScale = 1f - shiftProgress;
                // Each folder property blends from its start value at shiftProgress 0 to its rest
                // value (scale 1, translation 0) at shiftProgress 1; e.g. start scale 0.5 at
                // shiftProgress 0.6 gives 0.6 + 0.5 * 0.4 = 0.8.
                final float scaleX = shiftProgress + Folder.getStartScaleX(folder) * iconContentScale;
                final float scaleY = shiftProgress + Folder.getStartScaleY(folder) * iconContentScale;
                final float tx = Folder.getStartTranslationX(folder) * iconContentScale;
                final float ty = Folder.getStartTranslationY(folder) * iconContentScale;
                folder.setScaleX(scaleX);
                folder.setScaleY(scaleY);
                folder.setTranslationX(tx);
                folder.setTranslationY(ty);
                // Alpha follows the raw, uninterpolated progress, unlike scale and translation.
                folder.setAlpha(progress);
                // The preview view is optional; without one only the folder itself is animated.
                if (Folder.getPreviewView(folder) != null) {
                    // Preview scale runs the other way, from 1 at shiftProgress 0 to the stored
                    // preview scale at shiftProgress 1.
                    final float iconContentScaleX = iconContentScale + Folder.getPreviewScaleX(folder) * shiftProgress;
                    final float iconContentScaleY = iconContentScale + Folder.getPreviewScaleY(folder) * shiftProgress;
                    final float iconContentTranslationX = iconContentScale + Folder.getPreviewTranslationX(folder) * shiftProgress;
                    final float iconContentTranslationY = iconContentScale + Folder.getPreviewTranslationY(folder) * shiftProgress;
                    Folder.getPreviewView(folder).setScaleX(iconContentScaleX);
                    Folder.getPreviewView(folder).setScaleY(iconContentScaleY);
                    Folder.getPreviewView(folder).setTranslationX(iconContentTranslationX);
                    Folder.getPreviewView(folder).setTranslationY(iconContentTranslationY);
                    // The preview fades out during the first half of the animation.
                    Folder.getPreviewView(folder).setAlpha(1.0f - alphaProgress);
                }
                break;
            case 1:
                FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider grid2Provider = (FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) owner;
                // Stores the animated value as the current page items' X offset, then invalidates
                // the folder icon so it is redrawn on the next frame.
                grid2Provider.mCurrentPageItemsTransX = (float) animation.getAnimatedValue();
                grid2Provider.mFolderIcon.invalidate();
                break;
            case 2:
                FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider grid3Provider = (FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider) owner;
                // Same steps as mode 1, but on the grid-3 provider.
                grid3Provider.mCurrentPageItemsTransX = (float) animation.getAnimatedValue();
                grid3Provider.mFolderIcon.invalidate();
                break;
            default:
                // Reached by every mode other than 0, 1 and 2.
                final float alpha = (float) animation.getAnimatedValue();

                Launcher launcher = (Launcher)owner;
                // Without a workspace nothing changes; with one, the Y translation is held at 0
                // and only alpha follows the animation.
                if (launcher.mWorkspace != null) {
                    launcher.mWorkspace.setHotseatPageIndicatorAlpha(alpha);
                    launcher.mWorkspace.setWorkspaceYTranslationAndAlpha(0.0f, alpha);
                }
        }
    }

}
