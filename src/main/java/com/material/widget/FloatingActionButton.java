package com.material.widget;

import android.content.Context;
import android.widget.ImageButton;

/** A round action button; update redraws it for its current state. */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public void update() {
        refreshDrawableState();
        invalidate();
    }

    /** The same redraw, as the blur task calls it. */
    public void f() {
        update();
    }
}
