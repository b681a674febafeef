package com.android.customization.model.color;

import java.util.HashMap;

/** The default colour choice: no overlay colours; applied on its own it only switches themed icons off. */
public class ThemedIconOption extends ColorOption {
    public ThemedIconOption(String title) {
        super(title, new HashMap<>(), 0);
    }
}
