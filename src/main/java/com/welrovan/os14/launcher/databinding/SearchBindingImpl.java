package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/search.xml (binds no views). */
public class SearchBindingImpl extends RootOnlyBinding {
    public SearchBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
