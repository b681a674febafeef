package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/** The gesture hint shown over the home page; closing it tells its listener. */
public class HomePageGestureGuide extends FrameLayout {
    private HomePageGestureGuide$OnCloseListener mListener;

    public HomePageGestureGuide(Context context) {
        this(context, null);
    }

    public HomePageGestureGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        TextView tip = new TextView(context);
        tip.setText(R.string.gesture_guide_tip);
        tip.setTextColor(0xFFFFFFFF);
        tip.setGravity(Gravity.CENTER);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
