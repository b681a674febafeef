package com.android.customization.model.color;

/**
 * Marks a holder of one entry's range in the color data it was read from.
 */
public interface ColorItem {
}
