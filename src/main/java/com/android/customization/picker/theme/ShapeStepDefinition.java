/*
 * Defines the step at position 0, which builds a ColorStepFragment whose option section is the
 * font provider passed in.
 */
package com.android.customization.picker.theme;

import app.wallpaper.theme.FontProvider;

public final class ShapeStepDefinition extends StepDefinition {

    public ShapeStepDefinition(FontProvider fontProvider) {
        super(2131952290, 2131951670, fontProvider, 0);
    }

    @Override
    public final CustomThemeStepFragment createFragment(String title) {
        return ColorStepFragment.newInstance(title, this.position, this.titleRes, this.accessibilityRes);
    }
}
