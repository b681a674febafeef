/*
 * Receives a color step's loaded options and stores them on the fragment as its OptionsPicker. It
 * then binds them into the fragment's options container and selects the fragment's current theme
 * option.
 */
package com.android.customization.picker.theme;

import app.wallpaper.theme.CustomThemeSelection;
import app.wallpaper.theme.OptionsPicker;

import d0.LoadCallback;

import k.LoadResult;

public final class ThemeLoadCallback implements LoadCallback {
    public final ColorStepFragment fragment;

    public ThemeLoadCallback(ColorStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(LoadResult result) {
        ColorStepFragment fragment = this.fragment;
        OptionsPicker optionsPicker = (OptionsPicker) result;
        fragment.optionsPicker = optionsPicker;
        // onCreateView must have run first, since it sets optionsContainer; themeSelection must
        // also be non-null at 451.
        optionsPicker.bindContainer(fragment.optionsContainer);
        CustomThemeSelection selection = fragment.themeSelection;
        fragment.optionsPicker.setSelectedOption(selection.currentOption);
    }
}
