package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_prime_sub_section_unlock_feature: one offer row of the Prime screen, its label showing the price. */
public abstract class ActivityPrimeSubSectionUnlockFeatureBinding extends ViewDataBinding {
    public final TextView primeSubUnlockFeature;

    protected ActivityPrimeSubSectionUnlockFeatureBinding(Object component, View root, TextView primeSubUnlockFeature) {
        super(component, root, 0);
        this.primeSubUnlockFeature = primeSubUnlockFeature;
    }
}
