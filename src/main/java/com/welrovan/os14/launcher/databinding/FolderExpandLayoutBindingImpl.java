package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/folder_expand_layout.xml (binds no views). */
public class FolderExpandLayoutBindingImpl extends RootOnlyBinding {
    public FolderExpandLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
