package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the menu view that the content slides off to reveal.
 */
public class CustomViewBehind extends FrameLayout {
    /** Sides the menu opens from: 1 the left, 2 the right, 3 both. */
    public int mode = 1;
    /** Width of the menu in pixels; 0 makes it as wide as the SlidingMenu. */
    public int behindWidth;
    /** Scale of the menu while it is closed; it grows to 1 as the menu opens. */
    public float behindScale = 1f;

    public CustomViewBehind(Context context) {
        this(context, null);
    }

    public CustomViewBehind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (behindWidth > 0 && (behindWidth < width || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED)) {
            width = behindWidth;
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /** Whether the page (0 left menu, 1 content, 2 right menu) can be shown in this mode. */
    final boolean allows(int page) {
        return page == 1 || (page == 0 && (mode & 1) != 0) || (page == 2 && (mode & 2) != 0);
    }
}
