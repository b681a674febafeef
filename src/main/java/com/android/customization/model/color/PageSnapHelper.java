/*
 * Makes a RecyclerView that uses PageGridLayoutManager move a whole page at a time. A fling faster
 * than 1000 on either axis goes from onFling to snapFromFling. That method picks the first item of
 * the next or previous page with findTargetSnapPosition and scrolls there with a
 * PageSmoothScroller. After slower scrolls, SnapHelper uses findSnapView and
 * calculateDistanceToFinalSnap to settle on the current page. attachToRecyclerView must run before
 * any fling, since onFling and createSnapScroller read the stored recyclerView.
 */
package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class PageSnapHelper extends SnapHelper {
    public RecyclerView recyclerView;

    @Override // androidx.recyclerview.widget.SnapHelper
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PageGridLayoutManager) {
            PageGridLayoutManager pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
            // A focused child is chosen over page alignment.
            if (pageGridLayoutManager.getFocusedChild() != null) {
                return pageGridLayoutManager.getFocusedChild();
            }
            if (pageGridLayoutManager.getChildCount() > 0) {
                int i = pageGridLayoutManager.pageSize;
                // The first adapter position of the current page; for example, page 2 with
                // pageSize 6 gives 12.
                int firstPosition = pageGridLayoutManager.computePageIndex() * i;
                for (int i2 = 0; i2 < pageGridLayoutManager.getChildCount(); i2++) {
                    View childAt = pageGridLayoutManager.getChildAt(i2);
                    if (pageGridLayoutManager.getPosition(childAt) == firstPosition) {
                        return pageGridLayoutManager.getChildAt(i2);
                    }
                }
                // When that item is not attached, the first attached child is used instead.
                return pageGridLayoutManager.getChildAt(0);
            }
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int i, int i2) {
        int max;
        if (layoutManager == null || !(layoutManager instanceof PageGridLayoutManager)) {
            return -1;
        }
        PageGridLayoutManager pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
        if (pageGridLayoutManager.canScrollHorizontally()) {
            // Example with currentPage 2, pageSize 6 and four pages: velocity 1500 targets page 3,
            // position 18, and -1500 targets page 1, position 6. On the last page the min keeps
            // the target at page 3.
            if (i > 1000) {
                max = Math.min(pageGridLayoutManager.getPageCount() - 1, pageGridLayoutManager.currentPage + 1);
            } else if (i < -1000) {
                max = Math.max(0, pageGridLayoutManager.currentPage - 1);
            } else {
                // A slow fling gets -1, which snapFromFling treats as no snap.
                return -1;
            }
            return max * pageGridLayoutManager.pageSize;
        } else if (!pageGridLayoutManager.canScrollVertically()) {
            return -1;
        } else {
            if (i2 > 1000) {
                max = Math.min(pageGridLayoutManager.getPageCount() - 1, pageGridLayoutManager.currentPage + 1);
            } else if (i2 < -1000) {
                max = Math.max(0, pageGridLayoutManager.currentPage - 1);
            } else {
                return -1;
            }
            return max * pageGridLayoutManager.pageSize;
        }
    }

    @Override // androidx.recyclerview.widget.SnapHelper, androidx.recyclerview.widget.RecyclerView.OnFlingListener
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int position = layoutManager.getPosition(view);
        int[] iArr = new int[2];
        // Any other layout manager gets a zero offset.
        return layoutManager instanceof PageGridLayoutManager ? ((PageGridLayoutManager) layoutManager).getSnapOffset(position) : iArr;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public final LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // LinearSmoothScroller asks a ScrollVectorProvider for the direction to a target that is
        // not laid out yet. Without one, this returns null and no snap happens.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new PageSmoothScroller(this.recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnFlingListener
    public final boolean onFling(int i, int i2) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (this.recyclerView.getAdapter() == null) {
            return false;
        }
        // A fling faster than 1000 on either axis in either direction snaps. Returning false
        // otherwise leaves the fling to RecyclerView's normal handling.
        if (Math.abs(i2) > 1000 || Math.abs(i) > 1000) {
            return snapFromFling(layoutManager, i, i2);
        }
        return false;
    }

    public final boolean snapFromFling(RecyclerView.LayoutManager layoutManager, int i, int i2) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }
        LinearSmoothScroller createSnapScroller = createSnapScroller(layoutManager);
        if (createSnapScroller == null) {
            return false;
        }
        int findTargetSnapPosition = findTargetSnapPosition(layoutManager, i, i2);
        if (findTargetSnapPosition == -1) {
            return false;
        }
        createSnapScroller.setTargetPosition(findTargetSnapPosition);
        // Returning true tells RecyclerView that the fling was consumed.
        layoutManager.startSmoothScroll(createSnapScroller);
        return true;
    }
}
