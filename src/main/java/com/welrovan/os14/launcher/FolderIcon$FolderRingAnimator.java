package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.View;

/**
 * The ring drawn on a cell while an icon dragged over it would make (or join) a folder: it grows
 * to the accept size and shrinks back. A CellLayout draws it while it is shown there.
 */
public class FolderIcon$FolderRingAnimator extends android.graphics.drawable.Drawable {
    private static final long RING_DURATION = 100L;
    private static final float ACCEPT_SCALE = 1.3f;
    public int mCellX;
    public int mCellY;
    public final FolderIcon mFolderIcon;
    private CellLayout mCellLayout;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private float mScale = 1f;
    private ValueAnimator mAnimator;

    public FolderIcon$FolderRingAnimator(Launcher launcher, FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
        mRadius = launcher.getDeviceProfile().iconSizePx / 2f;
        mPaint.setColor(0x99ffffff);
    }

    static CellLayout getCellLayout(FolderIcon$FolderRingAnimator ring) {
        return ring.mCellLayout;
    }

    public void setCellLayout(CellLayout layout) {
        mCellLayout = layout;
    }

    public void animateToAcceptState() {
        if (mFolderIcon != null && mFolderIcon.mPreviewBackground != null) {
            mFolderIcon.mPreviewBackground.setVisibility(View.INVISIBLE);
        }
        animateScale(ACCEPT_SCALE).start();
    }

    public void animateToNaturalState() {
        ValueAnimator anim = animateScale(1f);
        anim.addListener(new Launcher$123(this, 1));
        anim.start();
    }

    private ValueAnimator animateScale(float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mScale, to);
        mAnimator.setDuration(RING_DURATION);
        mAnimator.addUpdateListener(a -> {
            mScale = (Float) a.getAnimatedValue();
            if (mCellLayout != null) {
                mCellLayout.invalidate();
            }
        });
        return mAnimator;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCellLayout == null) {
            return;
        }
        float cx = mCellLayout.getPaddingLeft() + (mCellX + 0.5f) * mCellLayout.mCellWidth;
        float cy = mCellLayout.getPaddingTop() + (mCellY + 0.5f) * mCellLayout.mCellHeight;
        canvas.drawCircle(cx, cy, mRadius * mScale, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
