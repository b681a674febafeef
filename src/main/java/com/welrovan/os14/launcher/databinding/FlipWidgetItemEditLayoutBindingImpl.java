package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/flip_widget_item_edit_layout.xml (binds no views). */
public class FlipWidgetItemEditLayoutBindingImpl extends RootOnlyBinding {
    public FlipWidgetItemEditLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
