/*
 * Color tile for a preset palette, reporting source "preset" and using the color selector tile
 * layout. Binding tints the preview swatches with two alternating colors, sets padding by
 * selection state, and hides any overlay.
 */
package com.android.customization.model.color;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

public class PresetColorTile extends MediaControlPanel {
    public final b2.b_2 colors;

    @Override
    public final String getSource() {
        return "preset";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.color_selector_tile;
    }

    public PresetColorTile(String packageName, HashMap mediaData, style.ColorStyle view, int part, b2.b_2 colors) {
        super(packageName, mediaData, false, view, part);
        this.colors = colors;
    }

    @Override
    public void bindThumbnailTile(View view) {
        Resources resources = view.getContext().getResources();
        b2.b_2 colors = this.colors;
        colors.getClass();
        // uiMode bit 32 is UI_MODE_NIGHT_YES.
        boolean isNightMode = (resources.getConfiguration().uiMode & 32) != 0;
        colors.getClass();
        // Masking with 48 (UI_MODE_NIGHT_MASK) and comparing to 32 tests for exactly night mode
        // yes.
        boolean isNightModeYes = (resources.getConfiguration().uiMode & 48) == 32;
        // An activated tile gets the selected padding and any other tile gets the unselected
        // padding, applied equally on all four sides.
        int dimensionPixelSize = resources.getDimensionPixelSize(view.isActivated() ? R.dimen.color_selector_swatch_selected_padding : R.dimen.color_selector_swatch_unselected_padding);
        for (int i = 0; i < this.mPreviewColorIds.length; i++) {
            ImageView imageView = (ImageView) view.findViewById(this.mPreviewColorIds[i]);
            // Even indices take colors.b and odd take colors.a, so swatches 0, 1, 2, 3 alternate
            // b, a, b, a; SRC_IN keeps each drawable's shape and replaces its color.
            imageView.getDrawable().setColorFilter(i % 2 == 0 ? colors.b : colors.a, PorterDuff.Mode.SRC_IN);
            imageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        }
        view.setContentDescription(getContentDescription(view.getContext()));
        // The overlay may be absent from the layout, hence the null check.
        ImageView overlayView = (ImageView) view.findViewById(R.id.tile_overlay);
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }
}
