package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout parameters of a page; disableVisible marks a page the user hid.
 */
public class PagedView$LayoutParams extends ViewGroup.LayoutParams {
    public boolean disableVisible;

    public PagedView$LayoutParams(int width, int height) {
        super(width, height);
    }

    public PagedView$LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagedView$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
