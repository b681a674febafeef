package com.welrovan.os14.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/**
 * The panel of an OSBasicWidget that holds the widget's own views. bgColorLight/bgColorDark give a
 * solid background, lightBgColor/darkBgColor a tint drawn under the views; 0 leaves either off.
 * fixedWidth/fixedHeight above 0 fix the panel's size; the insets and paddings pad its content.
 */
public class WidgetContainer extends FrameLayout {
    public int fixedWidth;
    public int fixedHeight;
    public int insetX;
    public int insetY;
    public int horizontalPadding;
    public int verticalPadding;
    public int bgColorLight;
    public int bgColorDark;
    public int lightBgColor;
    public int darkBgColor;
    public boolean useLowerBitmapForBlurWallpaper;
    public boolean dark;

    public WidgetContainer(Context context) {
        super(context);
        insetX = insetY = (int) (8 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setDark(boolean dark) {
        this.dark = dark;
        int color = dark ? bgColorDark : bgColorLight;
        if (color != 0) {
            setBackgroundColor(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int x = insetX + Math.max(0, horizontalPadding);
        int y = insetY + Math.max(0, verticalPadding);
        setPadding(x, y, x, y);
        if (fixedWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        }
        if (fixedHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int tint = dark ? darkBgColor : lightBgColor;
        if (tint != 0) {
            canvas.drawColor(tint);
        }
        super.onDraw(canvas);
    }
}
