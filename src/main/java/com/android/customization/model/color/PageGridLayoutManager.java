package com.android.customization.model.color;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out in pages of rows x columns, the pages side by side, scrolled horizontally. */
public class PageGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public final int rows;
    public final int columns;
    public final int pageSize;
    public int currentPage;
    private int offsetX;

    public PageGridLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.pageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public int getPageCount() {
        return (getItemCount() + pageSize - 1) / pageSize;
    }

    /** The page most of the screen shows. */
    public int computePageIndex() {
        return getWidth() == 0 ? 0 : Math.round((float) offsetX / getWidth());
    }

    /** How far the page holding position is from being in place. */
    public int[] getSnapOffset(int position) {
        return new int[]{(position / pageSize) * getWidth() - offsetX, 0};
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offsetX = Math.max(0, Math.min(offsetX, (getPageCount() - 1) * getWidth()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int to = Math.max(0, Math.min(offsetX + dx, (getPageCount() - 1) * getWidth()));
        int moved = to - offsetX;
        offsetX = to;
        fill(recycler);
        return moved;
    }

    @Override
    public void scrollToPosition(int position) {
        offsetX = (position / pageSize) * getWidth();
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(getSnapOffset(targetPosition)[0]), 0);
    }

    private void fill(RecyclerView.Recycler recycler) {
        removeAndRecycleAllViews(recycler);
        int width = getWidth();
        if (width == 0 || getItemCount() == 0) return;
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int firstPage = offsetX / width;
        int end = Math.min(getItemCount(), (firstPage + 2) * pageSize);
        for (int i = firstPage * pageSize; i < end; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            int left = (i / pageSize) * width - offsetX + getPaddingLeft() + (i % pageSize % columns) * cellWidth;
            int top = getPaddingTop() + (i % pageSize / columns) * cellHeight;
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
        currentPage = computePageIndex();
    }
}
