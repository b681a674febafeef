package com.welrovan.os14.launcher.bitmapUtils;

import android.graphics.Path;

/**
 * Gives each thread its own Path for icon drawing.
 */
public final class ThreadLocalPath extends ThreadLocal<Path> {

    @Override
    protected Path initialValue() {
        return new Path();
    }
}
