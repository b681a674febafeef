package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import tasks.RunnableTask;

/** Lets the wallpaper detail panel be flung up and down; RunnableTask 7 moves it one scroller step a frame. */
public class WallpaperDetailScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public final OverScroller scroller;

    public WallpaperDetailScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget,
            @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target,
            float velocityX, float velocityY) {
        scroller.fling(0, (int) child.getTranslationY(), 0, (int) -velocityY, 0, 0, -child.getHeight(), 0);
        child.postOnAnimation(new RunnableTask(this, child));
        return false;
    }
}
