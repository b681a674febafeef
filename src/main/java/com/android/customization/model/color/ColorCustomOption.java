package com.android.customization.model.color;

import java.util.Map;

/** A color option of the custom list of the color section. */
public class ColorCustomOption extends ColorOption {
    public ColorCustomOption(String title, Map<String, String> packages, int index) {
        super(title, packages, index);
    }
}
