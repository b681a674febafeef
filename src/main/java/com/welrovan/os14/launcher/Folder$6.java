/*
 * Animator listener whose mode picks what happens at the start and end of a folder animation. Mode
 * 0 snaps the folder back to full opacity and scale at the end. Any other mode ends by dropping
 * the layer type, showing the folder icon and posting FolderAnimationRunnable to the drag layer.
 * Only mode 1 enables a hardware layer at the start.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Folder$6 extends AnimatorListenerAdapter {
    public final int mode;
    final Folder owner;

    public Folder$6(Folder folder, int mode) {
        this.mode = mode;
        owner = folder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(mode) {
            case 0: {
                super.onAnimationEnd(animator);
                // Reset only runs if the animation left the folder partly transparent; scale is
                // restored together with alpha.
                if(owner.getAlpha() < 1f) {
                    owner.setAlpha(1f);
                    owner.setScaleX(1f);
                    owner.setScaleY(1f);
                }

                return;
            }
            default: {
                owner.setLayerType(View.LAYER_TYPE_NONE, null);
                owner.mFolderIcon.setVisibility(View.VISIBLE);
                // The follow-up runnable is skipped when the launcher has no drag layer.
                if(owner.mLauncher.getDragLayer() != null) {
                    owner.mLauncher.getDragLayer().post(new FolderAnimationRunnable(this, 0));
                }

                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(mode) {
            case 1: {
                owner.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
       
    }
}
