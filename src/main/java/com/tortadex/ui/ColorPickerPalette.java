package com.tortadex.ui;

import android.content.Context;
import android.widget.GridLayout;

import colorpicker.ColorPaletteDialog;

/** Swatch grid of a ColorPaletteDialog; its custom-colour button opens the full picker. */
public class ColorPickerPalette extends GridLayout {
    public final ColorPaletteDialog dialog;

    public ColorPickerPalette(Context context, ColorPaletteDialog dialog) {
        super(context);
        this.dialog = dialog;
    }
}
