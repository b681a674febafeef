/*
 * Supplies an integer flag for one of two sources. Mode 0 gives 1 when the first stored colour
 * setting has source "preset" and 0 otherwise, parsing settings first when needed; any other mode
 * gives 1 while the accent colour fragment is not applied.
 */
package com.android.customization.model.color;

import java.util.function.Supplier;

import app.settings.icon.AccentColorFragment;

public final /* synthetic */ class DepthComparator implements Supplier {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;

    public /* synthetic */ DepthComparator(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                FlowerBehavior flowerBehavior = ((ThemeTabController) this.source).flowerBehavior;
                if (com.bumptech.glide.e_2.w(flowerBehavior.settings)) {
                    flowerBehavior.parseSettings(flowerBehavior.readSettings());
                }
                // With no settings the source falls back to "home_wallpaper", so the result is 0.
                return "preset".equals(flowerBehavior.settings.size() > 0 ? ((ColorSetting) flowerBehavior.settings.get(0)).source : "home_wallpaper") ? 1 : 0;
            default:
                return !((AccentColorFragment) this.source).applied ? 1 : 0;
        }
    }
}
