package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The grid of switches being rearranged; while editing, its items wobble. */
public class DraggableGridView extends FrameLayout {
    /** The drag in progress: -1 for none, else the index of the dragged item. */
    public static int dragState = -1;
    public final ArrayList items = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set when the items changed and their wobble must restart. */
    public boolean needsUpdate;
    public boolean wobbling;

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RotateAnimation createWobbleAnimation() {
        RotateAnimation wobble = new RotateAnimation(-2f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        wobble.setDuration(120L);
        wobble.setRepeatMode(Animation.REVERSE);
        wobble.setRepeatCount(Animation.INFINITE);
        return wobble;
    }

    public void onWobbleStarted() {
        wobbling = true;
        invalidate();
    }
}
