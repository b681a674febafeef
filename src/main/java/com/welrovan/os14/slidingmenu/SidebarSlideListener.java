/*
 * Passes each slide offset to the sidebar fragment and, when the configured background colour is
 * fully transparent, fades the sliding menu's background with the offset.
 */
package com.welrovan.os14.slidingmenu;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.os14.slidingmenu.lib.CustomViewAbove;

import sidebar.SidebarFragment;

public final class SidebarSlideListener implements CustomViewAbove.OnSlideListener {

    public final BaseActivity activity;

    public SidebarSlideListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onSlide(float f) {
        BaseActivity baseActivity = this.activity;
        SidebarFragment fragment = baseActivity.mFrag;
        if (fragment != null) {
            try {
                fragment.slideTo(f);
            } catch (Exception ignored) {
            }
        }
        // tempAlpha is 0 only when the colour applied in setDesktopColorWallpaper has zero alpha;
        // other colours keep their own alpha while sliding.
        if (baseActivity.tempAlpha == 0) {
            View contentView = (View) baseActivity.getSlidingMenu();
            // Alpha grows with the offset's share of the view width; e.g. an offset of -540 on a
            // 1080-pixel view gives 540 * 255 / 1080 = 127.
            baseActivity.mBackgroundAlpha = (int) ((Math.abs(f) * 255.0f) / contentView.getWidth());
            Drawable contentViewBG = contentView.getBackground();
            if (contentViewBG != null) {
                contentViewBG.setAlpha(baseActivity.mBackgroundAlpha);
            }
        }
    }
}
