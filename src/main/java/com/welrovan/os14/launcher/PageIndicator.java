package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

/**
 * A row of dots, one a page: the active page's dot is opaque, hidden pages are left out.
 */
public class PageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseBooleanArray mHidden = new SparseBooleanArray();
    private int mPageCount;
    private int mActivePage;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffffffff);
    }

    public void setPageCount(int count) {
        mPageCount = count;
        invalidate();
    }

    public void setActivePage(int page) {
        mActivePage = page;
        invalidate();
    }

    public void updateVisible(int page, boolean visible) {
        mHidden.put(page, !visible);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3.5f * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        int shown = 0;
        for (int i = 0; i < mPageCount; i++) {
            if (!mHidden.get(i)) {
                shown++;
            }
        }
        float x = (getWidth() - (shown - 1) * step) / 2f;
        for (int i = 0; i < mPageCount; i++) {
            if (mHidden.get(i)) {
                continue;
            }
            mPaint.setAlpha(i == mActivePage ? 255 : 100);
            canvas.drawCircle(x, getHeight() / 2f, radius, mPaint);
            x += step;
        }
    }
}
