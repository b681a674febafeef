/*
 * Recolors the theme preview to suit the current wallpaper. applyColors picks a text color and a
 * shadow color from the wallpaper's color hints. It tints the previewer's title, clock icons,
 * clock text and shadowed text views, then marks the previewer as colored and refreshes it.
 */
package com.android.customization.picker.theme;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class ThemeController implements app.wallpaper.WallpaperColorsLoader.ColorsListener {

    public final ThemeOptionPreviewer previewer;

    public ThemeController(ThemeOptionPreviewer previewer) {
        this.previewer = previewer;
    }

    @Override
    public final void applyColors(WallpaperColorWrap wrapper) {
        ThemeOptionPreviewer previewer = this.previewer;

        // Bit 1 of the color hints marks wallpapers that support dark text
        int darkerColorId;
        // A null wrapper counts as no hint. For example, hints of 5 give 5 & 1 = 1, so black text
        // with a transparent shadow; hints of 4 give 0, so white text over a dark shadow.
        boolean titleFg = (wrapper != null && (wrapper.getColorHints() & 1) != 0);
        if (titleFg) {
            darkerColorId = 0;
        } else {
            darkerColorId = 1;
        }

        int titleFgResId;
        if (darkerColorId != 0) {
            titleFgResId = android.R.color.white;
        } else {
            titleFgResId = android.R.color.black;
        }
        int titleFgColor = previewer.context.getColor(titleFgResId);

        int titleBgResId;
        if (darkerColorId != 0) {
            titleBgResId = android.R.color.tertiary_text_dark;
        } else {
            titleBgResId = android.R.color.transparent;
        }

        int titleBgColor = previewer.context.getColor(titleBgResId);

        previewer.titleText.setTextColor(titleFgColor);

        View clockHost = previewer.contentView;
        ViewGroup clock = clockHost.findViewById(2131364293);
        // Every child of this group is cast to ImageView, so any other child type throws
        // ClassCastException.
        for (int i = 0; i < clock.getChildCount(); i++) {
            ImageView icon = (ImageView) clock.getChildAt(i);
            icon.setImageTintList(ColorStateList.valueOf(titleFgColor));
        }

        previewer.clockText.setTextColor(titleFgColor);
        previewer.clockText.setShadowLayer(
                previewer.context.getResources().getDimension(2131167046),
                0.0f,
                0.0f,
                titleBgColor);

        int[] fontIDList = previewer.shadowTextIds;
        // Each ID in shadowTextIds must resolve to a TextView inside contentView, or findViewById
        // returns null and the call below throws.
        for (int j : fontIDList) {
            TextView textView = clockHost.findViewById(j);
            textView.setTextColor(titleFgColor);
            textView.setShadowLayer(
                    previewer.context.getResources().getDimension(2131166928),
                    0.0f,
                    0.0f,
                    titleBgColor);
        }
        previewer.colorsApplied = true;
        previewer.refresh();
    }
}
