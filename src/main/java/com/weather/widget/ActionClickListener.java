package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;

/**
 * The "more" button after a store feed; target is the feed view. Action 13 (live wallpaper feed)
 * opens the live wallpaper list, 14 (wallpaper feed) the store on its wallpaper tab.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Context context = ((View) target).getContext();
        if (action == 13) {
            context.startActivity(new Intent(context, LiveWallpaperActivity.class));
        } else {
            KKStoreTabHostActivity.launch("WALLPAPER", context, false, 0);
        }
    }
}
