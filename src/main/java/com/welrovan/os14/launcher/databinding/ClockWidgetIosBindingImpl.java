package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/clock_widget_ios.xml (binds no views). */
public class ClockWidgetIosBindingImpl extends RootOnlyBinding {
    public ClockWidgetIosBindingImpl(DataBindingComponent component, View[] roots) {
        super(roots[0], component);
    }
}
