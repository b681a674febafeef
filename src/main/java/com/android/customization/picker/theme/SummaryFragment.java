package com.android.customization.picker.theme;

/** The last step of the custom theme flow: the theme's name, and the preview of the whole theme. */
public class SummaryFragment extends FireWormParticle {
    public ThemeOptionPreviewer themeOptionPreviewer;
}
