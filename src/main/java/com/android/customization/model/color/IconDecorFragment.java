package com.android.customization.model.color;

/** The type of a colour palette (ColorPalette); nothing calls its members. */
public interface IconDecorFragment {
}
