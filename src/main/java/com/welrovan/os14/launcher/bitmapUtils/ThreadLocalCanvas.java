package com.welrovan.os14.launcher.bitmapUtils;

import android.graphics.Canvas;

/**
 * Gives each thread its own Canvas for icon drawing.
 */
public final class ThreadLocalCanvas extends ThreadLocal<Canvas> {

    @Override
    protected Canvas initialValue() {
        return new Canvas();
    }
}
