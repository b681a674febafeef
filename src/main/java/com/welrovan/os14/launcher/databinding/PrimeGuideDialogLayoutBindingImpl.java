package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/prime_guide_dialog_layout.xml (binds no views). */
public class PrimeGuideDialogLayoutBindingImpl extends RootOnlyBinding {
    public PrimeGuideDialogLayoutBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
