package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of the layout-land copy of theme_icon_shape_layout: the same views, bound the same way. */
public final class ThemeIconShapeLayoutBindingLandImpl extends ThemeIconShapeLayoutBindingImpl {
    public ThemeIconShapeLayoutBindingLandImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
