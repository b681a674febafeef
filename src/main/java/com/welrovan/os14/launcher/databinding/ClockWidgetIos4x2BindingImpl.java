package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/clock_widget_ios_4x2.xml (binds no views). */
public class ClockWidgetIos4x2BindingImpl extends RootOnlyBinding {
    public ClockWidgetIos4x2BindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
