package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** An app icon on a page of the app drawer. */
public class PagedViewIcon extends BubbleTextView {
    public PagedViewIcon(Context context) {
        this(context, null);
    }

    public PagedViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
