package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of a native ad card; ads never load here, so it only hides itself when closed. */
public class NativeRootView extends FrameLayout {
    public NativeRootView(Context context) {
        super(context);
    }

    public NativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
