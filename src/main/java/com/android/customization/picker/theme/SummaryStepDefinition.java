/*
 * Defines the step at position 4. It has no option section and builds a SummaryFragment with the
 * same title, position and resource arguments as the color steps, but without a use_grid flag.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;

public final class SummaryStepDefinition extends StepDefinition {
    public SummaryStepDefinition() {
        super(2131952812, 2131951672, null, 4);
    }

    @Override
    public final CustomThemeStepFragment createFragment(String title) {
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        args.putCharSequence("ToolbarFragment.title", title);
        args.putInt("CustomThemeStepFragment.position", this.position);
        args.putInt("CustomThemeStepFragment.title_res", this.titleRes);
        args.putInt("CustomThemeStepFragment.accessibility_res", this.accessibilityRes);
        fragment.setArguments(args);
        return fragment;
    }
}
