package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_prime_sub_section_all: one offer row of the Prime screen, its label showing the price. */
public abstract class ActivityPrimeSubSectionAllBinding extends ViewDataBinding {
    public final TextView primeSubAll;

    protected ActivityPrimeSubSectionAllBinding(Object component, View root, TextView primeSubAll) {
        super(component, root, 0);
        this.primeSubAll = primeSubAll;
    }
}
