package com.welrovan.os14.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The sidebar's scrolling news list. */
public class ObservableNestedScrollView extends NestedScrollView {
    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
