package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.welrovan.os14.slidingmenu.OnMenuOpenListener;

/**
 * Holds the content above a menu. A horizontal swipe that starts at the edge of a side the mode
 * allows slides the content off to reveal the menu; a swipe back, or showContent, closes it.
 */
public class SlidingMenu extends FrameLayout {
    /** Pages of the content: 0 the left menu shown, 1 the content, 2 the right menu shown. */
    public static final int p = 3;
    /** The mode last given to setMode. */
    public static int mode = 1;

    public interface OnCloseListener {
        void closeFragment();
    }

    public final CustomViewBehind viewBehind;
    public final CustomViewAbove viewAbove;
    public OnCloseListener onCloseListener;
    public OnMenuOpenListener menuOpenListener;
    /** false: the menu keeps clear of the system bars; true: it draws under them. */
    public boolean actionbarOverlay;
    public Handler handler;
    /** Puts the content back at the offset of its current page, after a change of size. */
    public final Runnable refreshRunnable;

    private final int edgeSize;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean canDrag;
    private boolean dragging;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBehind = new CustomViewBehind(context);
        viewBehind.setVisibility(View.INVISIBLE);
        viewAbove = new CustomViewAbove(context, this);
        addView(viewBehind, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewAbove, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshRunnable = () -> viewAbove.setCurrentItem(viewAbove.mode, false, true, 0);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        edgeSize = Math.round(24 * getResources().getDisplayMetrics().density);
    }

    public void setContent(View view) {
        viewAbove.removeAllViews();
        viewAbove.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        viewBehind.removeAllViews();
        viewBehind.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sides the menu opens from: 1 the left, 2 the right, 3 both. */
    public void setMode(int sides) {
        mode = sides;
        viewBehind.mode = sides;
        if (!viewBehind.allows(viewAbove.mode)) {
            showContent(false);
        }
    }

    public boolean isMenuShowing() {
        return viewAbove.mode != 1;
    }

    public void showContent(boolean animate) {
        viewAbove.setCurrentItem(1, animate, false, 0);
    }

    /** Places the menu on the side being revealed and grows it from behindScale to full size. */
    final void onOffsetChanged(float offset) {
        int width = viewBehind.getWidth();
        viewBehind.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
        viewBehind.setTranslationX(offset >= 0 ? 0 : getWidth() - width);
        float shown = width == 0 ? 1f : Math.min(1f, Math.abs(offset) / width);
        float scale = viewBehind.behindScale + (1f - viewBehind.behindScale) * shown;
        viewBehind.setScaleX(scale);
        viewBehind.setScaleY(scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (!actionbarOverlay) {
            viewBehind.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return insets;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return onDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onDrag(event) || canDrag;
    }

    private boolean onDrag(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                viewAbove.stopSliding();
                downX = x;
                downY = event.getY();
                startOffset = viewAbove.getTranslationX();
                dragging = false;
                canDrag = isMenuShowing()
                        || (x < edgeSize && viewBehind.allows(0))
                        || (x > getWidth() - edgeSize && viewBehind.allows(2));
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                if (!dragging && canDrag && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float max = viewBehind.allows(0) ? viewAbove.offsetOf(0) : 0;
                    float min = viewBehind.allows(2) ? viewAbove.offsetOf(2) : 0;
                    viewAbove.setOffset(Math.max(min, Math.min(max, startOffset + dx)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float offset = viewAbove.getTranslationX();
                    float half = viewBehind.getWidth() / 2f;
                    int page = 1;
                    if (offset > 0 && (velocity > minFlingVelocity || (velocity > -minFlingVelocity && offset > half))) {
                        page = 0;
                    } else if (offset < 0 && (velocity < -minFlingVelocity || (velocity < minFlingVelocity && -offset > half))) {
                        page = 2;
                    }
                    viewAbove.setCurrentItem(page, true, true, Math.round(Math.abs(velocity)));
                }
                dragging = false;
                canDrag = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return wasDragging;
            default:
                return dragging;
        }
    }
}
