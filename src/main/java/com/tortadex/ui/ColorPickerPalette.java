package com.tortadex.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import colorpicker.ColorPaletteDialog;

/**
 * Swatch grid of a ColorPaletteDialog; the selected colour's swatch is drawn with a ring and a tap
 * on a swatch goes to the dialog. Its custom-colour button opens the full picker.
 */
public class ColorPickerPalette extends GridLayout {
    public final ColorPaletteDialog dialog;
    final int swatchSize;

    public ColorPickerPalette(Context context, ColorPaletteDialog dialog, int columns, int size) {
        super(context);
        this.dialog = dialog;
        setColumnCount(columns);
        float density = context.getResources().getDisplayMetrics().density;
        swatchSize = (int) ((size == 1 ? 32 : 56) * density);
    }

    public void drawPalette(int selected, int[] colors) {
        removeAllViews();
        for (int color : colors) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            if (color == selected) {
                swatch.setStroke(swatchSize / 10, 0xFFFFFFFF);
            }
            View view = new View(getContext());
            view.setBackground(swatch);
            view.setOnClickListener(v -> dialog.onSwatchClick(color));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = swatchSize;
            params.height = swatchSize;
            params.setMargins(swatchSize / 8, swatchSize / 8, swatchSize / 8, swatchSize / 8);
            addView(view, params);
        }
    }
}
