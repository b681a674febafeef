package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/clock_theme_list_view.xml (binds no views). */
public class ClockThemeListViewBindingImpl extends RootOnlyBinding {
    public ClockThemeListViewBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
