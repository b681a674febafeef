/*
 * Base for a custom theme step. It holds the step's title and accessibility string IDs, its option
 * section and its position. Each subclass turns these into its step fragment through
 * createFragment.
 */
package com.android.customization.picker.theme;

import app.resize.ResizeStrategy;

public abstract class StepDefinition {
    public CustomThemeStepFragment fragment;
    public final int accessibilityRes;
    public final ResizeStrategy section;
    public final int titleRes;
    /**
     * ColorStepFragment looks itself up in the host's steps list by this value, so it must equal
     * the step's index there.
     */
    public final int position;

    public StepDefinition(int titleRes, int accessibilityRes, ResizeStrategy section, int position) {
        this.titleRes = titleRes;
        this.accessibilityRes = accessibilityRes;
        this.section = section;
        this.position = position;
    }

    public abstract CustomThemeStepFragment createFragment(String title);
}
