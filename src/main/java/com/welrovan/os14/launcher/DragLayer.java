package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * The launcher's root frame: holds the workspace, the dock and the views shown over them
 * (folders, dialogs), and keeps the system-bar insets of the window.
 */
public class DragLayer extends FrameLayout {
    private final Rect mInsets = new Rect();
    private int mCircleRadius;

    public DragLayer(Context context) {
        this(context, null);
    }

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rect getInsets() {
        return mInsets;
    }

    public void setInsets(Rect insets) {
        mInsets.set(insets);
        requestLayout();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return super.onApplyWindowInsets(insets);
    }

    /** The radius of the reveal circle drawn while an app launches; 0 hides it. */
    public void setCircleRadius(int radius) {
        mCircleRadius = radius;
        invalidate();
    }
}
