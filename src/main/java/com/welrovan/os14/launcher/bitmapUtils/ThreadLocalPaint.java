package com.welrovan.os14.launcher.bitmapUtils;

import android.graphics.Paint;

/**
 * Gives each thread its own Paint for icon drawing.
 */
public final class ThreadLocalPaint extends ThreadLocal<Paint> {

    @Override
    protected Paint initialValue() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
