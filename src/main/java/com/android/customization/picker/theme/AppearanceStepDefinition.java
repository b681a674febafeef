/*
 * Defines the step at position 2, which builds a ColorStepFragment whose option section is the
 * accent color provider passed in.
 */
package com.android.customization.picker.theme;

import app.wallpaper.theme.AccentColorProvider;

public final class AppearanceStepDefinition extends StepDefinition {
    public AppearanceStepDefinition(AccentColorProvider colorProvider) {
        super(2131951936, 2131951669, colorProvider, 2);
    }

    @Override
    public final CustomThemeStepFragment createFragment(String text) {
        return ColorStepFragment.newInstance(text, this.position, this.titleRes, this.accessibilityRes);
    }
}
