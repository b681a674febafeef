package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/flip_widget_config_layout.xml (binds no views). */
public class FlipWidgetConfigLayoutBindingImpl extends RootOnlyBinding {
    public FlipWidgetConfigLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
