package com.solririo.preferencelib.preferences.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.util.AttributeSet;

import colorpicker.ColorPaletteDialog;

/**
 * A colour setting: showPickerDialog() opens the colour palette on the current colour, and a
 * picked colour goes to the change listener, which decides whether to keep it.
 */
public class ColorPickerPreference extends Preference {
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    private int mColor = 0xff000000;

    public ColorPickerPreference(Context context) {
        this(context, null);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorValue(int color) {
        mColor = color;
    }

    /** A tap on the settings row opens the palette. */
    @Override
    protected void onClick() {
        showPickerDialog();
    }

    public void showPickerDialog() {
        ColorPaletteDialog dialog = new ColorPaletteDialog();
        Bundle args = new Bundle();
        args.putInt("title_id", com.welrovan.os14.launcher.R.string.color_picker_title);
        dialog.setArguments(args);
        dialog.colors = ColorPaletteDialog.sPresetColors;
        dialog.selected = mColor;
        dialog.showAlpha = alphaSliderEnabled;
        dialog.listener = color -> {
            if (callChangeListener(color)) {
                mColor = color;
            }
        };
        dialog.show(((Activity) getContext()).getFragmentManager(), "color_picker");
    }
}
