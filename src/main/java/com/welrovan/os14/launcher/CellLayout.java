package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One page of the grid: mCountX columns by mCountY rows of cells, with mOccupied telling which
 * cells hold an item. The items themselves live in mShortcutsAndWidgets.
 */
public class CellLayout extends ViewGroup {
    public int mCountX;
    public int mCountY;
    public boolean[][] mOccupied;
    public final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    int mCellWidth;
    int mCellHeight;
    int mCellGap;
    private float mBackgroundAlpha;
    private boolean mIsDefaultPage;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBgRect = new RectF();

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(mShortcutsAndWidgets);
        setGridSize(4, 4);
    }

    public void setCellGap(int gap) {
        mCellGap = gap;
        requestLayout();
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        mOccupied = new boolean[x][y];
        requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public View getChildAt(int x, int y) {
        return mShortcutsAndWidgets.getChildAt(x, y);
    }

    public boolean isOccupied(int x, int y) {
        return x < 0 || y < 0 || x >= mCountX || y >= mCountY || mOccupied[x][y];
    }

    /** Adds the child on the cells of params; fails when they lie outside the grid. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        if (markCells) {
            markCellsAsOccupiedForView(child);
        }
        return true;
    }

    /** Finds the first free area of spanX by spanY cells in reading order; cellXY gets its corner. */
    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isAreaFree(x, y, spanX, spanY)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAreaFree(int x, int y, int spanX, int spanY) {
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (mOccupied[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    public void markCellsAsOccupiedForView(View view) {
        markCells(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCells(view, false);
    }

    private void markCells(View view, boolean value) {
        if (view == null || view.getParent() != mShortcutsAndWidgets) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        for (int x = Math.max(0, lp.cellX); x < Math.min(mCountX, lp.cellX + lp.cellHSpan); x++) {
            for (int y = Math.max(0, lp.cellY); y < Math.min(mCountY, lp.cellY + lp.cellVSpan); y++) {
                mOccupied[x][y] = value;
            }
        }
    }

    /** The items of this page sorted by row, then column. */
    public ArrayList<View> getAllChildInReadingOrder() {
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            children.add(mShortcutsAndWidgets.getChildAt(i));
        }
        Collections.sort(children, (a, b) -> {
            LayoutParams la = (LayoutParams) a.getLayoutParams();
            LayoutParams lb = (LayoutParams) b.getLayoutParams();
            return Integer.compare(la.cellY * mCountX + la.cellX, lb.cellY * mCountX + lb.cellX);
        });
        return children;
    }

    /**
     * Moves a child to cell (cellX, cellY), sliding it there over duration ms after delay ms.
     * permanent also moves the item's own cell; adjustOccupied updates the occupied cells.
     */
    public boolean animateChildToPosition(View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        if (mShortcutsAndWidgets.indexOfChild(child) == -1) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (adjustOccupied) {
            markCellsAsUnoccupiedForView(child);
        }
        int oldX = lp.x;
        int oldY = lp.y;
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (permanent && child.getTag() instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) child.getTag();
            info.cellX = cellX;
            info.cellY = cellY;
        }
        if (adjustOccupied) {
            markCellsAsOccupiedForView(child);
        }
        lp.setup(mCellWidth, mCellHeight, mCellGap);
        child.setTranslationX(oldX - lp.x);
        child.setTranslationY(oldY - lp.y);
        child.animate().translationX(0).translationY(0).setDuration(duration).setStartDelay(delay).start();
        mShortcutsAndWidgets.requestLayout();
        return true;
    }

    @Override
    public void removeView(View view) {
        if (view.getParent() == mShortcutsAndWidgets) {
            markCellsAsUnoccupiedForView(view);
            mShortcutsAndWidgets.removeView(view);
        } else {
            super.removeView(view);
        }
    }

    public void removeAllItems() {
        mOccupied = new boolean[mCountX][mCountY];
        mShortcutsAndWidgets.removeAllViews();
    }

    public void setDefaultBg() {
        mIsDefaultPage = true;
        invalidate();
    }

    public void clearDefaultBg() {
        mIsDefaultPage = false;
        invalidate();
    }

    public void setBackgroundAlpha(float alpha) {
        mBackgroundAlpha = alpha;
        invalidate();
    }

    public float getBackgroundAlpha() {
        return mBackgroundAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackgroundAlpha > 0) {
            mBgPaint.setColor(mIsDefaultPage ? 0xff4fc3f7 : 0xffffffff);
            mBgPaint.setAlpha((int) (255 * mBackgroundAlpha));
            float inset = mBgPaint.getStrokeWidth();
            mBgRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(mBgRect, 8 * inset, 8 * inset, mBgPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        mCellWidth = mCountX > 0 ? innerWidth / mCountX : 0;
        mCellHeight = mCountY > 0 ? innerHeight / mCountY : 0;
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCellGap);
        mShortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + mShortcutsAndWidgets.getMeasuredWidth(),
                getPaddingTop() + mShortcutsAndWidgets.getMeasuredHeight());
    }

    /** Where a child of the grid sits: its first cell, its span in cells, and its pixel frame. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan = 1;
        public int cellVSpan = 1;
        public int x;
        public int y;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) source;
                cellX = lp.cellX;
                cellY = lp.cellY;
                cellHSpan = lp.cellHSpan;
                cellVSpan = lp.cellVSpan;
            }
        }

        /** Keeps half the gap free on each side of the cells, so neighbours are a gap apart. */
        public void setup(int cellWidth, int cellHeight, int gap) {
            width = cellHSpan * cellWidth - gap - leftMargin - rightMargin;
            height = cellVSpan * cellHeight - gap - topMargin - bottomMargin;
            x = cellX * cellWidth + gap / 2 + leftMargin;
            y = cellY * cellHeight + gap / 2 + topMargin;
        }
    }

    /** The cell an open folder came from; -1 when no folder is open from this page. */
    public final int[] mFolderLeaveBehindCell = {-1, -1};

    public void clearFolderLeaveBehind() {
        mFolderLeaveBehindCell[0] = -1;
        mFolderLeaveBehindCell[1] = -1;
        invalidate();
    }

    /** Points at the first cell with a ring that pulses once and then goes away (the toolbox tip). */
    public void addRingViewToCellLayoutAndAnimation() {
        android.graphics.drawable.GradientDrawable ring = new android.graphics.drawable.GradientDrawable();
        ring.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        ring.setStroke(Math.max(2, mCellWidth / 24), 0xffffffff);
        View ringView = new View(getContext());
        ringView.setBackground(ring);
        LayoutParams lp = new LayoutParams(0, 0, 1, 1);
        lp.setup(mCellWidth, mCellHeight, mCellGap);
        ringView.setLayoutParams(lp);
        mShortcutsAndWidgets.addView(ringView);
        ringView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300L).withEndAction(() ->
                ringView.animate().scaleX(1f).scaleY(1f).setDuration(300L)
                        .withEndAction(() -> mShortcutsAndWidgets.removeView(ringView)));
    }

    /** Rings shown under the icons where a dropped item would make a folder. */
    private final ArrayList<android.graphics.drawable.Drawable> mFolderRings = new ArrayList<>();

    public void showFolderAccept(android.graphics.drawable.Drawable ring) {
        mFolderRings.add(ring);
        invalidate();
    }

    public void hideFolderAccept(android.graphics.drawable.Drawable ring) {
        mFolderRings.remove(ring);
        invalidate();
    }

    /** Drops the outline of the dragged item; this layout draws only its rings, so it redraws. */
    public void clearDragOutlines() {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (android.graphics.drawable.Drawable ring : mFolderRings) {
            ring.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    boolean mItemPlacementDirty;

    public void setItemPlacementDirty(boolean dirty) {
        mItemPlacementDirty = dirty;
    }

    /** Items moved for a drop preview go back to their own cells. */
    public void revertState() {
        if (mItemPlacementDirty) {
            mItemPlacementDirty = false;
            requestLayout();
        }
    }
}
