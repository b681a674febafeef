package com.welrovan.os14.draggablegridviewpager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pages of cells that can be reordered by dragging: a long press on the cell at touchPosition
 * (e_2 kind 1) lifts it as the dragged cell.
 */
public class DraggableGridViewPager extends FrameLayout {
    public boolean longPressPending;
    public int touchPosition = -1;
    public int dragPosition = -1;
    public int lastTargetPosition = -1;

    public DraggableGridViewPager(Context context) {
        super(context);
    }

    /** Lifts the cell at dragPosition above the others. */
    public void startDrag() {
        View cell = getChildAt(dragPosition);
        if (cell != null) {
            cell.bringToFront();
            cell.setScaleX(1.2f);
            cell.setScaleY(1.2f);
            cell.setAlpha(0.7f);
        }
    }
}
