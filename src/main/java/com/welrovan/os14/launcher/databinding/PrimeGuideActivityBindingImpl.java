package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/prime_guide_activity.xml (binds no views). */
public class PrimeGuideActivityBindingImpl extends RootOnlyBinding {
    public PrimeGuideActivityBindingImpl(View root, DataBindingComponent component) {
        super(root, component);
    }
}
