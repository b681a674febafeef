/*
 * Defines the step at position 1, which builds a ColorStepFragment whose option section is the
 * icon pack provider passed in.
 */
package com.android.customization.picker.theme;

import app.wallpaper.theme.IconPackProvider;

public final class IconStepDefinition extends StepDefinition {
    public IconStepDefinition(IconPackProvider iconPackProvider) {
        super(2131952393, 2131951671, iconPackProvider, 1);
    }

    @Override
    public final CustomThemeStepFragment createFragment(String title) {
        return ColorStepFragment.newInstance(title, this.position, this.titleRes, this.accessibilityRes);
    }
}
