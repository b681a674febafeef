package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.freestyle.style.FreeStyleLayerView;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Holder of a free-style widget: wraps the one FreeStyleLayerView that draws the placed widget's layers. */
public class FreeStyleWrapView extends LauncherKKWidgetHostView {
    private FreeStyleLayerView mLayerView;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeStyleLayerView getLayerView() {
        return mLayerView;
    }

    public void setLayerView(FreeStyleLayerView layerView) {
        mLayerView = layerView;
    }
}
