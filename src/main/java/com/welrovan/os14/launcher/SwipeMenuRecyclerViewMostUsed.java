package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import itemtouch.ItemTouchHelperAdapter;

/** A list whose rows can be reordered by a long-press drag; each move is reported to the move listener. */
public class SwipeMenuRecyclerViewMostUsed extends RecyclerView {
    public ItemTouchHelperAdapter onItemMoveListener;
    public boolean longPressDragEnabled;

    public SwipeMenuRecyclerViewMostUsed(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDragEnabled;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return onItemMoveListener != null && onItemMoveListener.onItemMove(from, to);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                if (onItemMoveListener != null) {
                    onItemMoveListener.onItemDismiss(holder);
                }
            }
        }).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled() {
        longPressDragEnabled = true;
    }

    public void setOnItemMoveListener(ItemTouchHelperAdapter listener) {
        onItemMoveListener = listener;
    }
}
