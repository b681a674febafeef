package com.tortadex.colorpicker;

/** Told the colour the user picked. */
public interface ColorPickerListener {
    void onColorChanged(int color);
}
