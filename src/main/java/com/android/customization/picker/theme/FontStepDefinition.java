/*
 * Defines the step at position 3, which builds a ColorStepFragment whose option section is the
 * shape provider passed in.
 */
package com.android.customization.picker.theme;

import app.wallpaper.theme.ShapeProvider;

public final class FontStepDefinition extends StepDefinition {
    public FontStepDefinition(ShapeProvider shapeProvider) {
        super(2131953573, 2131951673, shapeProvider, 3);
    }

    @Override
    public final CustomThemeStepFragment createFragment(String title) {
        return ColorStepFragment.newInstance(title, this.position, this.titleRes, this.accessibilityRes);
    }
}
