package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base view of the launcher's own widgets. */
public class OSBasicWidget extends FrameLayout {
    public OSBasicWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSBasicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
