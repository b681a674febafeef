/*
 * Paints a color tile's preview swatches from an int array held by a DispatchCallbacks object, and
 * reports a fixed content description and layout. bindThumbnailTile reads the colors through the
 * palette's target field and tints each preview ImageView listed in mPreviewColorIds. It sets a
 * padding chosen by whether the tile view is activated, then hides an optional extra icon. The
 * constructor passes a null first argument to ColorTile along with the map, flag, style and index,
 * and keeps the source string and palette for later binds.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.clicks.DispatchCallbacks;
import style.ColorStyle;

import java.util.HashMap;

public final class ColorSwatchTile extends ColorTile {
    /**
     * Its target field is read as int[] during binding. That array needs at least as many entries
     * as there are preview ids, or at least four when the resource flag is set.
     */
    public final DispatchCallbacks palette;
    public final String source;

    @Override
    public final void bindThumbnailTile(View view) {
        Resources resources = view.getContext().getResources();
        DispatchCallbacks dispatchCallbacks = this.palette;
        // Throws NullPointerException here, before any view is touched, if no palette was
        // supplied.
        dispatchCallbacks.getClass();
        int uiMode = resources.getConfiguration().uiMode;
        // The padding comes from one of two dimension resources, picked by the activated state of
        // the tile view.
        int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(view.isActivated() ? 2131165433 : 2131165432);
        for (int i = 0; i < this.mPreviewColorIds.length; i++) {
            ImageView imageView = (ImageView) view.findViewById(this.mPreviewColorIds[i]);
            // The boolean resource is read again on every pass through the loop; its value picks
            // the color order below.
            boolean z = view.getContext().getResources().getBoolean(2131034142);
            int[] iArr = (int[]) dispatchCallbacks.target;
            Drawable drawable;
            int color;
            // With this flag set, the second and third swatches take the colors at 3 and 2
            if (z) {
                if (i == 0) {
                    drawable = imageView.getDrawable();
                    color = iArr[0];
                } else if (i == 1) {
                    drawable = imageView.getDrawable();
                    color = iArr[3];
                } else {
                    drawable = imageView.getDrawable();
                    color = iArr[2];
                }
            } else {
                drawable = imageView.getDrawable();
                color = iArr[i];
            }
            // SRC_IN keeps the drawable's shape and fills it with the chosen color. For example,
            // with the flag set and three previews, the swatches get iArr[0], iArr[3] and iArr[2].
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            imageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        }
        ImageView imageView2 = (ImageView) view.findViewById(2131362282);
        // The extra icon may be absent from the layout, so it is hidden only when found; 8 is
        // View.GONE.
        if (imageView2 != null) {
            imageView2.setVisibility(8);
        }
        // Uses the same string that getContentDescription returns, so both paths describe the tile
        // alike.
        view.setContentDescription(view.getContext().getString(2131953866));
    }

    @Override
    public final CharSequence getContentDescription(Context context) {
        return context.getString(2131953866);
    }

    @Override
    public final int getLayoutResId() {
        return 2131558606;
    }

    @Override
    public final String getSource() {
        return this.source;
    }

    public ColorSwatchTile(HashMap hashMap, boolean z, String str, ColorStyle colorStyle, int i, DispatchCallbacks dispatchCallbacks) {
        super(null, hashMap, z, colorStyle, i);
        this.source = str;
        this.palette = dispatchCallbacks;
    }
}
