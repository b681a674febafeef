/*
 * Acts as the preset color tile for the default choice. It counts as active when themed icon
 * preview is off in the store for the manager's context. Its thumbnail clears every swatch tint
 * and shows a fixed icon instead. The constructor passes an empty first argument, index 0 and null
 * to PresetColorTile.
 */
package com.android.customization.model.color;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.wallpaper.module.ThemedIconPreviewStore;
import common.IconDecorSaveListener;
import style.ColorStyle;

import java.util.HashMap;

public final class DefaultColorTile extends PresetColorTile {
    @Override
    public final boolean isActive(IconDecorSaveListener iconDecorSaveListener) {
        // The listener must be a ColorOptionsManager, or the cast throws.
        return !ThemedIconPreviewStore.getInstance(((ColorOptionsManager) iconDecorSaveListener).context).isThemedIconPreviewEnabled();
    }

    @Override
    public final void bindThumbnailTile(View view) {
        int i = 0;
        while (true) {
            int[] iArr = this.mPreviewColorIds;
            if (i < iArr.length) {
                ((ImageView) view.findViewById(iArr[i])).getDrawable().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                i++;
            } else {
                ImageView imageView = (ImageView) view.findViewById(2131362282);
                if (imageView != null) {
                    // 0 is View.VISIBLE; the icon view is optional in the layout, so it is shown
                    // only when found.
                    imageView.setVisibility(0);
                    imageView.setImageResource(2131231798);
                    return;
                }
                return;
            }
        }
    }

    public DefaultColorTile(HashMap hashMap, ColorStyle colorStyle) {
        super("", hashMap, colorStyle, 0, null);
    }
}
