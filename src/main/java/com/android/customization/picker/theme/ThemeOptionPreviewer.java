package com.android.customization.picker.theme;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The theme preview card: its title and clock texts, and the texts that get a shadow over the wallpaper. */
public class ThemeOptionPreviewer {
    public final Context context;
    public final View contentView;
    public TextView titleText;
    public TextView clockText;
    public int[] shadowTextIds = new int[0];
    public boolean colorsApplied;

    public ThemeOptionPreviewer(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    /** Redraws the card with the current colors. */
    public void refresh() {
        contentView.invalidate();
    }
}
