package com.google.android.material.color.utilities;

/** Stand-in for Material Components 1.10's color utilities (the pinned 1.4 lacks them). A color scheme: the source color, light or dark, and the contrast level its roles are toned for. */
public class DynamicScheme {
    public final int sourceColorArgb;
    public final boolean isDark;
    public final double contrastLevel;

    public DynamicScheme(int sourceColorArgb, boolean isDark, double contrastLevel) {
        this.sourceColorArgb = sourceColorArgb;
        this.isDark = isDark;
        this.contrastLevel = contrastLevel;
    }
}
