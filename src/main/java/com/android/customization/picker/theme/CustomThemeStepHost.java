package com.android.customization.picker.theme;

/** The activity that shows the custom theme steps. */
public interface CustomThemeStepHost {
    app.wallpaper.theme.CustomThemeSelection getSelection();
}
