package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A first-run hint shown over the launcher. */
public class Cling extends FrameLayout {
    public Cling(Context context) {
        this(context, null);
    }

    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The dimming layer behind the hint, when it has one. */
    public android.view.View mScrimView;

    /** Takes the dismissed hint off the screen. */
    public void cleanup() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public void bringScrimToFront() {
        if (mScrimView != null) {
            mScrimView.bringToFront();
        }
    }
}
