package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: each child is a page as wide as the view; a swipe or fling moves to the next
 * page, and pages can be snapped to by index.
 */
public class PagedView extends ViewGroup {
    public static final Rect TEMP_RECT = new Rect();
    private static final int PAGE_SNAP_DURATION = 450;
    private static final int PAGE_REMOVE_DURATION = 300;
    private static final int MIN_FLING_VELOCITY = 500;

    public int mCurrentPage;
    public int mPageSpacing;
    public final int[] mTempVisiblePagesRange = new int[2];
    public PageIndicator mPageIndicator;
    protected final Scroller mScroller;
    protected boolean mFreeScroll;
    protected boolean mIsPageMoving;
    private boolean mPageRemoving;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static int getPageRemoveDuration(PagedView pagedView) {
        return PAGE_REMOVE_DURATION;
    }

    /** Marks a page removal in progress: the current page is kept in range when the page goes. */
    public static void beginPageRemoval(PagedView pagedView) {
        pagedView.mPageRemoving = true;
    }

    public void onRemoveView(View view, boolean deletePermanently) {
        mPageRemoving = false;
        setCurrentPage(Math.min(mCurrentPage, getChildCount() - 1));
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getNextPage() {
        return mScroller.isFinished() ? mCurrentPage : pageForScroll(mScroller.getFinalX());
    }

    public int getViewportOffsetX() {
        return 0;
    }

    public int getChildOffset(int index) {
        return index * (getMeasuredWidth() + mPageSpacing);
    }

    /** The range of pages shown in overview: all of them. */
    public void getOverviewModePages(int[] range) {
        range[0] = 0;
        range[1] = Math.max(0, getChildCount() - 1);
    }

    public void enableFreeScroll() {
        mFreeScroll = true;
    }

    public void disableFreeScroll() {
        mFreeScroll = false;
        snapToPage(pageForScroll(getScrollX()));
    }

    public void setCurrentPage(int page) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (getChildCount() == 0) {
            mCurrentPage = 0;
            return;
        }
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(getChildOffset(mCurrentPage), 0);
        updatePageIndicator();
        invalidate();
    }

    public void snapToPageImmediately(int page) {
        setCurrentPage(page);
        onPageEndMoving();
    }

    public void snapToPage(int page) {
        snapToPage(page, PAGE_SNAP_DURATION);
    }

    public void snapToPage(int page, int duration) {
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        int delta = getChildOffset(page) - getScrollX();
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mCurrentPage = page;
        updatePageIndicator();
        if (delta == 0 || duration == 0 || getMeasuredWidth() == 0) {
            scrollTo(getChildOffset(page), 0);
            onPageEndMoving();
        } else {
            mIsPageMoving = true;
            mScroller.startScroll(getScrollX(), 0, delta, 0, duration);
        }
        invalidate();
    }

    public void scrollLeft() {
        snapToPage(getNextPage() - 1);
    }

    public void scrollRight() {
        snapToPage(getNextPage() + 1);
    }

    protected void onPageEndMoving() {
        mIsPageMoving = false;
    }

    protected void updatePageIndicator() {
        if (mPageIndicator != null) {
            mPageIndicator.setPageCount(getChildCount());
            mPageIndicator.setActivePage(mCurrentPage);
        }
    }

    private int pageForScroll(int scrollX) {
        int width = getMeasuredWidth() + mPageSpacing;
        if (width <= 0 || getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(Math.round((float) scrollX / width), getChildCount() - 1));
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mIsPageMoving) {
            onPageEndMoving();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updatePageIndicator();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (!mPageRemoving && mCurrentPage >= getChildCount()) {
            mCurrentPage = Math.max(0, getChildCount() - 1);
        }
        updatePageIndicator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getChildOffset(i) + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (changed && mScroller.isFinished()) {
            scrollTo(getChildOffset(mCurrentPage), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    int max = getChildOffset(getChildCount() - 1);
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, max)), 0);
                    mIsPageMoving = true;
                }
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                if (!mFreeScroll) {
                    int page = pageForScroll(getScrollX());
                    if (mDragging && Math.abs(velocity) > MIN_FLING_VELOCITY) {
                        page = velocity < 0 ? Math.max(page, mCurrentPage + 1) : Math.min(page, mCurrentPage - 1);
                    }
                    snapToPage(page);
                } else {
                    mCurrentPage = pageForScroll(getScrollX());
                    onPageEndMoving();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    snapToPage(mCurrentPage);
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PagedView$LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new PagedView$LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PagedView$LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof PagedView$LayoutParams;
    }
}
