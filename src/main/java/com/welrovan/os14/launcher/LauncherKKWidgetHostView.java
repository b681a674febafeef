package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base view of the launcher's built-in (KK) widgets, made by LauncherKKWidgetHost for a widget id. */
public class LauncherKKWidgetHostView extends FrameLayout {
    public LauncherKKWidgetHostView(Context context) {
        super(context);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
