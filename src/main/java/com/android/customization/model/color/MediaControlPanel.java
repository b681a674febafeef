package com.android.customization.model.color;

import java.util.HashMap;

import style.ColorStyle;

/** A colour tile made from a seed colour rather than from the wallpaper. */
public abstract class MediaControlPanel extends ColorTile {
    protected MediaControlPanel(String title, HashMap overlayPackages, boolean isDefault, ColorStyle style, int index) {
        super(title, overlayPackages, isDefault, style, index);
    }
}
