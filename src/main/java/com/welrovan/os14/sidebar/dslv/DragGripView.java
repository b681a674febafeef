/*
 * Draws a drag handle as a grid of filled squares, four columns wide, with as many rows as fit in
 * the view's padded height. The constructor reads gravity and colour from the layout attributes
 * and the square size and gap from dimension resources. onMeasure asks for the four-column width
 * plus padding and one square of height. onSizeChanged caches the final size, and onDraw uses that
 * cached size to count rows and place the grid.
 */
package com.welrovan.os14.sidebar.dslv;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.media.a_2;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.welrovan.os14.launcher.R;

public class DragGripView extends View {

    /**
     * Order matters: the constructor reads index 0 as gravity and index 1 as colour.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.gravity, android.R.attr.color};

    public int measuredHeight;

    public int measuredWidth;

    public int gravity = Gravity.START;

    public final Paint paint;

    public final float gripSize;

    public final float gripSpacing;

    public DragGripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGripView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        // Gravity.START is kept when the layout gives no gravity, and the fixed colour below is
        // used when it gives no colour.
        gravity = ta.getInteger(0, gravity);
        int color = ta.getColor(1, (int) 0x33333333);
        ta.recycle();

        Resources resources = getResources();
        gripSize = resources.getDimensionPixelSize(R.dimen.drag_grip_size);
        gripSpacing = resources.getDimensionPixelSize(R.dimen.drag_grip_spacing);

        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Four squares with three gaps between them; e.g. size 4 and spacing 2 give 4 * 6 - 2 = 22
        // pixels.
        float gridWidth = 4 * (gripSize + gripSpacing) - gripSpacing;
        float startX = 0;
        // START and END are resolved against the layout direction first, so START becomes LEFT in
        // left-to-right layouts and RIGHT in right-to-left ones; any other horizontal gravity
        // falls back to the left padding.
        switch (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                startX = getPaddingLeft();
                break;
            case Gravity.CENTER_HORIZONTAL:
                startX = a_2.C(measuredWidth - getPaddingLeft() - getPaddingRight(), gridWidth, 2.0F, getPaddingLeft());
                break;
            case Gravity.RIGHT:
                startX = getWidth() - getPaddingRight() - gridWidth;
                break;
            default:
                startX = getPaddingLeft();
        }

        // Adding one gap before dividing counts rows whose trailing gap isn't needed; e.g. padded
        // height 20, size 4 and spacing 2 give (20 + 2) / 6 = 3 rows. While measuredHeight is
        // still 0 the count is zero or negative, and the loops draw nothing.
        int rowCount = (int) ((measuredHeight - getPaddingTop() - getPaddingBottom() + gripSpacing) / (gripSize + gripSpacing));
        float gridHeight = rowCount * (gripSize + gripSpacing) - gripSpacing;
        float startY = a_2.C(measuredHeight - getPaddingTop() - getPaddingBottom(), gridHeight, 2.0F, getPaddingTop());

        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < 4; col++) {
                canvas.drawRect(startX + col * (gripSize + gripSpacing),
                        startY + row * (gripSize + gripSpacing),
                        startX + col * (gripSize + gripSpacing) + gripSize,
                        startY + row * (gripSize + gripSpacing) + gripSize,
                        paint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gridWidth = 4 * (gripSize + gripSpacing) - gripSpacing;
        int desiredWidth = getPaddingLeft() + (int) gridWidth + getPaddingRight();

        // The height asks for one square, so a view left at its desired height holds exactly one
        // row: (4 + 2) / 6 = 1 with the numbers above.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize((int) gripSize, heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // onDraw counts rows and centres the grid from these cached values rather than from
        // getHeight and getWidth.
        measuredHeight = h;
        measuredWidth = w;
    }
}
