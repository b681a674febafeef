package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the recyclerview-swipe library (built on the support library, not AndroidX). A list of swipe-menu rows; it remembers the row touched last and its layout. */
public class SwipeMenuRecyclerView extends RecyclerView {
    /** The left menu direction. */
    public static final int a = 1;
    public int mOldTouchedPosition = -1;
    public SwipeMenuLayout mOldSwipedLayout;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = findChildViewUnder(event.getX(), event.getY());
            if (child != null) {
                mOldTouchedPosition = getChildAdapterPosition(child);
                if (child instanceof SwipeMenuLayout) {
                    mOldSwipedLayout = (SwipeMenuLayout) child;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
