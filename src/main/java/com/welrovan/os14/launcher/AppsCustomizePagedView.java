package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** The app drawer's pages of app icons. */
public class AppsCustomizePagedView extends PagedView {
    public Launcher mLauncher;

    public AppsCustomizePagedView(Context context) {
        this(context, null);
    }

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
    }

    public static Launcher launcherOf(AppsCustomizePagedView view) {
        return view.mLauncher;
    }

    /** Runs op on each icon of each page that shows an item. */
    public void mapOverItems(boolean recurse, Workspace$ItemOperator op) {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (!(page instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) page;
            for (int j = 0; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if (child.getTag() instanceof ItemInfo) {
                    op.evaluate(child, (ItemInfo) child.getTag());
                }
            }
        }
    }

    /** Scrolls to the current page again, e.g. after the pages were resized. */
    public void updateCurrentPageScroll() {
        snapToPageImmediately(getCurrentPage());
    }

    public void setPageBackgroundsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CellLayout) {
                ((CellLayout) getChildAt(i)).setBackgroundAlpha(visible ? 1f : 0f);
            }
        }
    }

    /** Keeps this much room free under the pages (the drawer's bottom bar and dots). */
    public void setInsert(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }

    /** The drawer's layout setting changed: lay the pages out again. */
    public void refreshAppsViewAfterChangeOrientation() {
        requestLayout();
        updateCurrentPageScroll();
    }

    /** The drawer's sort setting changed: draw the pages again in the new order. */
    public void refreshAppsViewAfterChangeSort() {
        requestLayout();
        invalidate();
    }
}
