package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The pages of an open folder: one CellLayout of mGridCountX x mGridCountY items a page. */
public class FolderPagedView extends PagedView {
    private static final int REORDER_ANIMATION_DURATION = 230;
    public int mGridCountX = 3;
    public int mGridCountY = 3;

    public FolderPagedView(Context context) {
        this(context, null);
    }

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CellLayout getCurrentCellLayout() {
        return (CellLayout) getPageAt(getNextPage());
    }

    private View getViewAtRank(int rank) {
        int perPage = mGridCountX * mGridCountY;
        CellLayout page = (CellLayout) getPageAt(rank / perPage);
        if (page == null) {
            return null;
        }
        int pos = rank % perPage;
        return page.getChildAt(pos % mGridCountX, pos / mGridCountX);
    }

    /** Moves the items from the target rank to the empty rank one place each, freeing the target. */
    public void realTimeReorder(int empty, int target) {
        int perPage = mGridCountX * mGridCountY;
        int step = target > empty ? 1 : -1;
        for (int rank = empty + step; rank != target + step; rank += step) {
            View v = getViewAtRank(rank);
            if (v == null) {
                continue;
            }
            int newRank = rank - step;
            int pos = newRank % perPage;
            CellLayout from = (CellLayout) getPageAt(rank / perPage);
            CellLayout to = (CellLayout) getPageAt(newRank / perPage);
            if (from == to) {
                from.animateChildToPosition(v, pos % mGridCountX, pos / mGridCountX,
                        REORDER_ANIMATION_DURATION, 0, true, true);
            } else {
                from.removeView(v);
                CellLayout.LayoutParams lp = new CellLayout.LayoutParams(pos % mGridCountX, pos / mGridCountX, 1, 1);
                to.addViewToCellLayout(v, -1, v.getId(), lp, true);
            }
            if (v.getTag() instanceof ItemInfo) {
                ((ItemInfo) v.getTag()).rank = newRank;
            }
        }
    }
}
