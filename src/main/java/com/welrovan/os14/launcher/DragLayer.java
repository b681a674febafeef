package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

    private final int[] mTouchDown = new int[2];
    private boolean mTouchIsDown;

    private DragController dragController() {
        return getContext() instanceof Launcher ? ((Launcher) getContext()).getDragController() : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchDown[0] = (int) ev.getX();
            mTouchDown[1] = (int) ev.getY();
        }
        mTouchIsDown = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        DragController controller = dragController();
        return controller != null && controller.isDragging() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        DragController controller = dragController();
        if (controller != null && controller.isDragging()) {
            return controller.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /** Where the finger went down, while it is still down; else the given point. */
    int[] getTouchDown(int[] otherwise) {
        return mTouchIsDown ? mTouchDown.clone() : otherwise;
    }

    /** Turns a point of the descendant into this layer's coordinates, in place. */
    public void mapCoordInDescendantToSelf(View descendant, int[] xy) {
        for (View v = descendant; v != this && v != null; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            xy[0] += v.getLeft() + (int) v.getTranslationX() - parent.getScrollX();
            xy[1] += v.getTop() + (int) v.getTranslationY() - parent.getScrollY();
        }
    }

    /** Turns a point of this layer into the descendant's coordinates, in place. */
    public void mapCoordInSelfToDescendant(View descendant, int[] xy) {
        int[] origin = new int[2];
        mapCoordInDescendantToSelf(descendant, origin);
        xy[0] -= origin[0];
        xy[1] -= origin[1];
    }
}
