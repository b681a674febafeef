package com.tortadex.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import colorpicker.ColorPanelDrawable;

/**
 * Body of the custom-colour dialog: the picker, a hex field and the old/new colour panels.
 * oldCenterColor is the colour the dialog started with.
 */
public class ColorPickerLayout extends LinearLayout implements ColorPickerListener {
    public static int pickerMode;
    public final ColorPickerView colorPickerView;
    public final EditText hexEdit;
    public boolean hexInputEnabled = true;
    public int oldCenterColor;
    public final ColorPanelDrawable oldColorDrawable = new ColorPanelDrawable(0);
    private final ColorPanelDrawable newColorDrawable = new ColorPanelDrawable(0);
    private boolean updatingHex;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int size = (int) (256 * context.getResources().getDisplayMetrics().density);
        colorPickerView = new ColorPickerView(context);
        colorPickerView.listener = this;
        addView(colorPickerView, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        LinearLayout row = new LinearLayout(context);
        View oldPanel = new View(context);
        oldPanel.setBackground(oldColorDrawable);
        row.addView(oldPanel, new LayoutParams(0, size / 6, 1f));
        View newPanel = new View(context);
        newPanel.setBackground(newColorDrawable);
        row.addView(newPanel, new LayoutParams(0, size / 6, 1f));
        hexEdit = new EditText(context);
        hexEdit.setSingleLine();
        row.addView(hexEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row);
        hexEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingHex) {
                    return;
                }
                try {
                    colorPickerView.setColor(Color.parseColor(s.toString()), true);
                } catch (IllegalArgumentException ignored) {
                    // Not a whole colour yet while the user types.
                }
            }
        });
    }

    /** Shows the colour as "#AARRGGBB" with the alpha slider, "#RRGGBB" without. */
    public void updateHexText(int color) {
        updatingHex = true;
        hexEdit.setText(colorPickerView.alphaSliderEnabled
                ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF));
        updatingHex = false;
        setPanel(newColorDrawable, color);
    }

    @Override
    public void onColorChanged(int color) {
        setPanel(newColorDrawable, color);
        if (hexInputEnabled && !hexEdit.hasFocus()) {
            updateHexText(color);
        }
    }

    private static void setPanel(ColorPanelDrawable panel, int color) {
        panel.color = color;
        panel.paint.setColor(color);
        panel.invalidateSelf();
    }
}
