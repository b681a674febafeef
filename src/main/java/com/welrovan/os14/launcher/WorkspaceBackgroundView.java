package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The background behind the workspace; it also draws the copies of notifications sent to it,
 * stacked from the top.
 */
public class WorkspaceBackgroundView extends FrameLayout {
    private final ArrayList<Bitmap> mNotificationClones = new ArrayList<>();

    public WorkspaceBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addNotificationCloneBitmap(Bitmap bitmap) {
        mNotificationClones.add(bitmap);
        invalidate();
    }

    public void removeNotificationCloneBitmap(int index) {
        if (index >= 0 && index < mNotificationClones.size()) {
            mNotificationClones.remove(index);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (Bitmap bitmap : mNotificationClones) {
            canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, top, null);
            top += bitmap.getHeight();
        }
    }
}
