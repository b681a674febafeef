package com.tortadex.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** Picks a color with one slider per channel (alpha optional) and an optional hex field. */
public final class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public OnColorSelectedListener colorListener;
    private final SeekBar[] channels = new SeekBar[4];
    private final EditText hex;
    private int color;

    public ColorPickerDialog(Activity activity, int color) {
        super(activity);
        this.color = color;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int[] values = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) {
            channels[i] = new SeekBar(activity);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(this);
            layout.addView(channels[i]);
        }
        hex = new EditText(activity);
        hex.setText(String.format("#%08X", color));
        layout.addView(hex);
        setView(layout);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, which) -> {
            if (colorListener != null) colorListener.onColorSelected(this.color);
        });
    }

    public void setAlphaVisible(boolean visible) {
        channels[0].setVisibility(visible ? SeekBar.VISIBLE : SeekBar.GONE);
        if (!visible) channels[0].setProgress(255);
    }

    public void setHexVisible(boolean visible) {
        hex.setVisibility(visible ? EditText.VISIBLE : EditText.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        color = Color.argb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress(), channels[3].getProgress());
        hex.setText(String.format("#%08X", color));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
