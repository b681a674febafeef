package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_prime_sub_section_removead: one offer row of the Prime screen, its label showing the price. */
public abstract class ActivityPrimeSubSectionRemoveadBinding extends ViewDataBinding {
    public final TextView primeSubRemoveAd;

    protected ActivityPrimeSubSectionRemoveadBinding(Object component, View root, TextView primeSubRemoveAd) {
        super(component, root, 0);
        this.primeSubRemoveAd = primeSubRemoveAd;
    }
}
