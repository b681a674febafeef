package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/flip_widget_add.xml (binds no views). */
public class FlipWidgetAddBindingImpl extends RootOnlyBinding {
    public FlipWidgetAddBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
