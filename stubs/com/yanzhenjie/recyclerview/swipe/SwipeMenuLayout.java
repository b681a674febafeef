package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import app.wallpaper.swipe.DandelionParticle;

/** Stand-in for the recyclerview-swipe library (built on the support library, not AndroidX). A list row whose content scrolls sideways to show a menu; open while scrolled. */
public class SwipeMenuLayout extends FrameLayout implements DandelionParticle {
    public final OverScroller scroller;
    public int duration = 200;

    public SwipeMenuLayout(Context context) {
        super(context);
        scroller = new OverScroller(context);
    }

    @Override
    public boolean a() {
        return getScrollX() != 0;
    }

    /** Scrolls the menu closed. */
    public void c() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
