package com.android.customization.model.color;

import java.util.Map;

/** A color option of the preset list of the color section. */
public class ColorPresetOption extends ColorOption {
    public ColorPresetOption(String title, Map<String, String> packages, int index) {
        super(title, packages, index);
    }

    @Override
    public String getSource() {
        return "preset";
    }
}
