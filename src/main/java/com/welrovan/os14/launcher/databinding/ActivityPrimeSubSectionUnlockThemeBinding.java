package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_prime_sub_section_unlock_theme: one offer row of the Prime screen, its label showing the price. */
public abstract class ActivityPrimeSubSectionUnlockThemeBinding extends ViewDataBinding {
    public final TextView primeSubUnlockTheme;

    protected ActivityPrimeSubSectionUnlockThemeBinding(Object component, View root, TextView primeSubUnlockTheme) {
        super(component, root, 0);
        this.primeSubUnlockTheme = primeSubUnlockTheme;
    }
}
