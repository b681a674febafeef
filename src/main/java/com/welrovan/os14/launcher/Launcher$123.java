/*
 * Animation-end listener whose `mode` decides what the single `target` is and what to do with it.
 * The options are: finishing the launcher's animation, tidying up after a folder ring animation,
 * sliding away the current preview of a grid-2 or grid-3 folder preview style, or dropping a
 * view's hardware layer.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$123 extends AnimatorListenerAdapter {
    public final int mode;
    final Object target;

    public Launcher$123(Object target, int mode) {
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode){
            case 0:{
                Launcher.finishAnimation((Launcher) target);
                break;
            }
            case 1:{
                FolderIcon$FolderRingAnimator target2= (FolderIcon$FolderRingAnimator)target;
                // The accept ring is hidden only if the animator still has a cell layout.
                if (FolderIcon$FolderRingAnimator.getCellLayout(target2) != null) {
                    FolderIcon$FolderRingAnimator.getCellLayout(target2).hideFolderAccept(target2);
                }

                // The preview background is shown again only when the icon and its background both
                // exist and the folder's item type is not -2.
                if (target2.mFolderIcon != null && target2.mFolderIcon.mPreviewBackground != null && target2.mFolderIcon.mInfo.itemType != -2) {
                    target2.mFolderIcon.mPreviewBackground.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2:{
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider)target)
                        .animateSlideAwayCurrent(false);
                break;
            }
            case 3:{
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider)target)
                        .animateSlideAwayCurrent(false);
                break;
            }
            default:{
                ((View) target).setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            }
        }
    }
}
