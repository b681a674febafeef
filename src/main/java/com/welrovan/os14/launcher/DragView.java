package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.View;

/** The picture of an item being dragged; it fades in when its animation starts. */
public class DragView extends View {
    final ValueAnimator mAnim;
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DragView(Context context, Bitmap bitmap) {
        super(context);
        mBitmap = bitmap;
        mAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        mAnim.addUpdateListener(new Folder$16(this, 1));
        setFadeFraction(this, 0f);
    }

    static void setFadeFraction(DragView view, float fraction) {
        view.mPaint.setAlpha((int) (255 * fraction));
        view.invalidate();
    }

    /** Removes the drag view once the drop has finished. */
    static void onDelayedAction(DragView view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0f, 0f, mPaint);
    }
}
