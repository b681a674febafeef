package com.weather.widget;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import app.resize.state.LotusParams;

/** Shows the dominant colour of the palette in slot 0 on the view of the IconDecorFragment in params.secondary. */
public final class ColorStepFragment implements Runnable {
    public final LotusParams params;
    public final Palette[] palettes;
    public final int kind;

    public ColorStepFragment(LotusParams params, Palette[] palettes, int kind) {
        this.params = params;
        this.palettes = palettes;
        this.kind = kind;
    }

    @Override
    public void run() {
        Palette palette = palettes[0];
        if (palette != null) {
            ((IconDecorFragment) params.secondary).view.setBackgroundColor(palette.getDominantColor(Color.TRANSPARENT));
        }
    }
}
