package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/super_folder_layout.xml (binds no views). */
public class SuperFolderLayoutBindingImpl extends RootOnlyBinding {
    public SuperFolderLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
