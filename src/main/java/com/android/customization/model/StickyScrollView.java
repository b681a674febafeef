package com.android.customization.model;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A scroll view whose children tagged "sticky" stay pinned at its top once scrolled past; the
 * next sticky view pushes the pinned one up (stickyOffset, 0 or less).
 */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";
    public final ArrayList<View> stickyViews = new ArrayList<>();
    public View stickyView;
    public float stickyOffset;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyView();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyView();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /** The pinned view is the last sticky view scrolled past; the one after it sets the offset. */
    private void updateStickyView() {
        View pinned = null;
        View next = null;
        for (View view : stickyViews) {
            if (getTopOf(view) <= getScrollY()) {
                pinned = view;
            } else if (next == null) {
                next = view;
            }
        }
        stickyView = pinned;
        stickyOffset = 0;
        if (pinned != null && next != null) {
            stickyOffset = Math.min(0, getTopOf(next) - getScrollY() - pinned.getHeight());
        }
        invalidate();
    }

    /** The view's left edge in the coordinates of the scrolled content. */
    public int getLeftOf(View view) {
        int left = view.getLeft();
        while (view.getParent() != getChildAt(0) && view.getParent() instanceof View) {
            view = (View) view.getParent();
            left += view.getLeft();
        }
        return left;
    }

    public int getTopOf(View view) {
        int top = view.getTop();
        while (view.getParent() != getChildAt(0) && view.getParent() instanceof View) {
            view = (View) view.getParent();
            top += view.getTop();
        }
        return top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft() + getLeftOf(stickyView), getScrollY() + stickyOffset);
            stickyView.draw(canvas);
            canvas.restore();
        }
    }
}
