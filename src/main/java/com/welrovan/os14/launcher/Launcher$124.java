/*
 * Animation listener that, when a first animation ends, opens the folder and then plays a pulse on
 * the placeholder view. The view scales from 1 to 1.5 and back while alpha stays at 1, after a 300
 * ms delay. If the folder's target page is not the first, the paged view jumps there without
 * animation before the pulse starts.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

final class Launcher$124 extends AnimatorListenerAdapter {
    final Launcher launcher;
    final FolderIcon folderIcon;
    final View placeFolders;
    final int positionFolderPageIndex;
    final FolderPagedView folderPagedView;
    public Launcher$124(Launcher launcher, FolderIcon folderIcon, View placeFolders, int positionFolderPageIndex, FolderPagedView folderPagedView) {
        super();
        this.launcher = launcher;
        this.folderIcon = folderIcon;
        this.placeFolders = placeFolders;
        this.positionFolderPageIndex = positionFolderPageIndex;
        this.folderPagedView = folderPagedView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        launcher.openFolder(folderIcon);
        ValueAnimator animator = LauncherAnimUtils.ofPropertyValuesHolder(placeFolders, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("alpha", new float[]{1.0F, 1.0F, 1.0F}), PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 1.5F, 1.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 1.5F, 1.0F})});
        animator.setDuration(500L);
        // A repeat count of 1 plays the 500 ms cycle twice, so the pulse lasts about 1000 ms after
        // the 300 ms delay.
        animator.setRepeatCount(1);
        animator.setInterpolator(new SmoothPagedView$OvershootInterpolator());
        animator.setStartDelay(300L);
        // Index 0 needs no jump. Any other index is snapped to at once, before the animator set
        // starts.
        if (positionFolderPageIndex != 0) {
            folderPagedView.snapToPageImmediately(positionFolderPageIndex);
        }

        AnimatorSet animatorSet = LauncherAnimUtils.createAnimatorSet();
        animatorSet.play(animator);
        // The end of the pulse is handled by a DragLayer$5 built with mode 4.
        animatorSet.addListener(new DragLayer$5(this, 4));
        animatorSet.start();
    }
}
