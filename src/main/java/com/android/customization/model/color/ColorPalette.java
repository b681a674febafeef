/*
 * Final IconDecorFragment type whose constructor takes light and dark palette arrays.
 */
package com.android.customization.model.color;

public final class ColorPalette implements IconDecorFragment {
    public ColorPalette(int[] lightPalette, int[] darkPalette) {
    }
}
