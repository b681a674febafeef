/*
 * Scrolls a RecyclerView to a target item at a fixed, density-scaled speed. Once the target is
 * laid out, it asks PageGridLayoutManager for the offset that lines the item up with its page.
 * PageSnapHelper creates it for fling snapping. With any other layout manager, onTargetFound
 * leaves the action unchanged.
 */
package com.android.customization.model.color;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class PageSmoothScroller extends LinearSmoothScroller {
    public final RecyclerView recyclerView;

    public PageSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, which is 100 divided by the density: 0.625 ms at 160 dpi and
        // 0.25 ms at 400 dpi. One inch of travel therefore takes 100 ms on every screen.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller, androidx.recyclerview.widget.RecyclerView.SmoothScroller
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof PageGridLayoutManager) {
                int[] snapOffset = ((PageGridLayoutManager) layoutManager).getSnapOffset(recyclerView.getChildAdapterPosition(view));
                int i = snapOffset[0];
                int i2 = snapOffset[1];
                // The longer axis sets the duration, so both axes finish together. For example,
                // offsets (-300, 40) are timed as a 300 pixel scroll.
                int calculateTimeForScrolling = calculateTimeForScrolling(Math.max(Math.abs(i), Math.abs(i2)));
                // A time of zero means there is no distance to cover, so no update is made.
                if (calculateTimeForScrolling > 0) {
                    action.update(i, i2, calculateTimeForScrolling, this.mDecelerateInterpolator);
                    return;
                }
                return;
            }
            return;
        }
    }
}
