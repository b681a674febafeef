package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/wallpaper_select_item_layout.xml (binds no views). */
public class WallpaperSelectItemLayoutBindingImpl extends RootOnlyBinding {
    public WallpaperSelectItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
