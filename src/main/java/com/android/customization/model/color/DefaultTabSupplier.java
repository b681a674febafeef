package com.android.customization.model.color;

import java.util.function.Supplier;

/** Tab the colour section opens on when none was saved: the wallpaper colours (0), or the presets (1) when there are none. */
public final class DefaultTabSupplier implements Supplier<Integer> {
    private final ThemeTabController controller;

    public DefaultTabSupplier(ThemeTabController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        return controller.primaryOptions.isEmpty() ? 1 : 0;
    }
}
