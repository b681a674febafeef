package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/wallpaper_select_layout.xml (binds no views). */
public class WallpaperSelectLayoutBindingImpl extends RootOnlyBinding {
    public WallpaperSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
