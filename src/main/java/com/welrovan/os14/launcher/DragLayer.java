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

    /** Turns a point of the descendant into this layer's coordinates, in place (scaled views included). */
    public void mapCoordInDescendantToSelf(View descendant, int[] xy) {
        float x = xy[0];
        float y = xy[1];
        for (View v = descendant; v != this && v != null; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            x = v.getLeft() + v.getTranslationX() - parent.getScrollX() + v.getPivotX() + (x - v.getPivotX()) * v.getScaleX();
            y = v.getTop() + v.getTranslationY() - parent.getScrollY() + v.getPivotY() + (y - v.getPivotY()) * v.getScaleY();
        }
        xy[0] = Math.round(x);
        xy[1] = Math.round(y);
    }

    /** Turns a point of this layer into the descendant's coordinates, in place. */
    public void mapCoordInSelfToDescendant(View descendant, int[] xy) {
        java.util.ArrayList<View> chain = new java.util.ArrayList<>();
        for (View v = descendant; v != this && v != null; v = (View) v.getParent()) {
            chain.add(0, v);
        }
        float x = xy[0];
        float y = xy[1];
        for (View v : chain) {
            ViewGroup parent = (ViewGroup) v.getParent();
            x = (x + parent.getScrollX() - v.getLeft() - v.getTranslationX() - v.getPivotX()) / v.getScaleX() + v.getPivotX();
            y = (y + parent.getScrollY() - v.getTop() - v.getTranslationY() - v.getPivotY()) / v.getScaleY() + v.getPivotY();
        }
        xy[0] = Math.round(x);
        xy[1] = Math.round(y);
    }
}
