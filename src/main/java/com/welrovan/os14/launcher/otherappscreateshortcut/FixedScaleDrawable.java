package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.DrawableWrapper;

/** Draws another drawable shrunk by a fixed scale around its center, as legacy shortcut icons are. */
public class FixedScaleDrawable extends DrawableWrapper {
    private static final float LEGACY_ICON_SCALE = 0.7f * 0.6667f;

    public FixedScaleDrawable() {
        super(new ColorDrawable());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int saveCount = canvas.save();
        canvas.scale(LEGACY_ICON_SCALE, LEGACY_ICON_SCALE, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
