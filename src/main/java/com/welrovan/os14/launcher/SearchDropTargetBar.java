package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The bar over the workspace that a dragged item can be dropped on. */
public class SearchDropTargetBar extends FrameLayout {
    public SearchDropTargetBar(Context context) {
        this(context, null);
    }

    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideSearchBar() {
        setVisibility(GONE);
    }
}
