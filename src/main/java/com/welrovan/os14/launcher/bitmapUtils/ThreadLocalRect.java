package com.welrovan.os14.launcher.bitmapUtils;

import android.graphics.Rect;

/**
 * Gives each thread its own Rect for icon drawing.
 */
public final class ThreadLocalRect extends ThreadLocal<Rect> {

    @Override
    protected Rect initialValue() {
        return new Rect();
    }
}
