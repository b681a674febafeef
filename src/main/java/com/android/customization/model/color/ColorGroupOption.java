package com.android.customization.model.color;

import java.util.Map;

/** A color option of the group list of the color section. */
public class ColorGroupOption extends ColorOption {
    public ColorGroupOption(String title, Map<String, String> packages, int index) {
        super(title, packages, index);
    }
}
