package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A sidebar card: a rounded translucent panel over the wallpaper. refresh switches its text between light
 * (on dark wallpapers) and dark; cards read the colour through getTextColor.
 */
public class BlurConstraintLayoutWidget extends ConstraintLayout {
    public boolean useDarkText;

    public BlurConstraintLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBackground();
    }

    public void refresh(boolean darkText) {
        useDarkText = darkText;
        if (getBackground() != null) {
            updateBackground();
        }
    }

    public int getTextColor() {
        return useDarkText ? 0xDE000000 : Color.WHITE;
    }

    public float getTextAlpha() {
        return Color.alpha(getTextColor()) / 255f;
    }

    private void updateBackground() {
        GradientDrawable panel = new GradientDrawable();
        panel.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        panel.setColor(useDarkText ? 0xB3FFFFFF : 0x4D000000);
        setBackground(panel);
    }

    public float getPrimaryAlpha() {
        return useDarkText ? 0.87f : 1f;
    }

    public float getSecondaryAlpha() {
        return 0.6f;
    }

    /** Shows or hides a part of the card, fading it in or out. */
    public void animateExpand(View part, boolean expand) {
        if (expand) {
            part.setAlpha(0f);
            part.setVisibility(View.VISIBLE);
            part.animate().alpha(1f).setDuration(268L).setListener(null).start();
        } else {
            part.animate().alpha(0f).setDuration(268L).withEndAction(() -> part.setVisibility(View.GONE)).start();
        }
    }
}
