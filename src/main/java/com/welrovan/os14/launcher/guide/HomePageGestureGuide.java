package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The gesture hint shown over the home page; closing it tells its listener. */
public class HomePageGestureGuide extends FrameLayout {
    private HomePageGestureGuide$OnCloseListener mListener;

    public HomePageGestureGuide(Context context) {
        this(context, null);
    }

    public HomePageGestureGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> close());
    }

    public void setOnCloseListener(HomePageGestureGuide$OnCloseListener listener) {
        mListener = listener;
    }

    public void close() {
        if (mListener != null) {
            mListener.onClose();
        }
    }
}
