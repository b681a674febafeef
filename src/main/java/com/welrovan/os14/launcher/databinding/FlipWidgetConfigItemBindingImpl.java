package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/flip_widget_config_item.xml (binds no views). */
public class FlipWidgetConfigItemBindingImpl extends RootOnlyBinding {
    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
