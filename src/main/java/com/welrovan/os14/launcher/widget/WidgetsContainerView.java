package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.mode.WidgetsModel;

/** The list of widgets that can be added to the home screen. */
public class WidgetsContainerView extends FrameLayout {
    private WidgetsModel mWidgets;

    public WidgetsContainerView(Context context) {
        this(context, null);
    }

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addWidgets(WidgetsModel model) {
        mWidgets = model;
    }

    public boolean isEmpty() {
        return mWidgets == null || mWidgets.isEmpty();
    }
}
