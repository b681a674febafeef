package com.welrovan.os14.widget.rahmen.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface the photo is moved and scaled on while cropping. */
public class MySurfaceView extends SurfaceView {
    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
