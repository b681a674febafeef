package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws a folder icon's preview of its items in one style (grids, stack). The grid styles can
 * slide the page shown in the preview: mCurrentPageItemsTransX is the items' horizontal offset.
 */
public class FolderPreviewStyleProvider {
    private static final long SLIDE_DURATION = 300L;
    /** The views of the folder page shown in the preview while it slides. */
    public static ArrayList<View> mCurrentPageView;
    public final FolderIcon mFolderIcon;
    public float mCurrentPageItemsTransX;
    public boolean isFirstPage = true;
    public boolean mAnimating;

    public FolderPreviewStyleProvider(FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
    }

    /** Slides the shown items out to the left (away) or the next ones in from the right. */
    void slide(boolean away, ValueAnimator.AnimatorUpdateListener update, Animator.AnimatorListener end) {
        float width = mFolderIcon.getWidth();
        ValueAnimator anim = away ? ValueAnimator.ofFloat(0f, -width) : ValueAnimator.ofFloat(width, 0f);
        anim.setDuration(SLIDE_DURATION);
        anim.addUpdateListener(update);
        if (end != null) {
            anim.addListener(end);
        }
        anim.start();
    }
}
