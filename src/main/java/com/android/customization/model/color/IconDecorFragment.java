package com.android.customization.model.color;

/** The type of a colour palette (ColorPalette); the first commit calls none of its members. */
public interface IconDecorFragment {
}
