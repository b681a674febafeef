package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_prime_sub_section: the Prime offers (all, no ads, themes, pro settings) and a back button. */
public abstract class ActivityPrimeSubSectionBinding extends ViewDataBinding {
    public final ImageView primeSubBack;
    public final ActivityPrimeSubSectionAllBinding primeSubAll;
    public final ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd;
    public final ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme;
    public final ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature;

    protected ActivityPrimeSubSectionBinding(Object component, View root, ImageView primeSubBack, ActivityPrimeSubSectionAllBinding primeSubAll, ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd, ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme, ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature) {
        super(component, root, 0);
        this.primeSubBack = primeSubBack;
        this.primeSubAll = primeSubAll;
        this.primeSubRemoveAd = primeSubRemoveAd;
        this.primeSubUnlockTheme = primeSubUnlockTheme;
        this.primeSubUnlockFeature = primeSubUnlockFeature;
    }
}
