/*
 * Dispatches clicks by type: type 0 moves the selected layer of an EditDialogFragment one place
 * earlier, type 1 opens the wallpaper detail screen for a theme image, and any other type hides a
 * crop screen's progress view and loads an image Uri into it. owner and payload are cast per
 * branch.
 */
package com.tortadex.edit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import effect.EffectEntry;
import effect.EffectGroup;
import model.WallpaperItem2;
import app.theme.list.ThemeImageAdapter;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.Collections;

public final class WallpaperActionListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public WallpaperActionListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Object obj1 = this.owner;
        Object obj2 = this.payload;
        switch (this.type) {
            case 0:
                EditDialogFragment fragment = (EditDialogFragment) obj1;
                EffectEntry entry = fragment.selectedEntry;
                if (entry != null) {
                    int position = fragment.displayEntries.indexOf(entry);
                    // This mirrors the move toward the end: a row at position 0 stays put, while
                    // with groups [A, B, C] and C selected at 2, B and C swap to give [A, C, B].
                    // entries is reordered by looking up both groups, since its order can differ.
                    if (fragment.displayEntries.size() > 0 && position - 1 >= 0) {
                        EffectGroup item = (EffectGroup) fragment.groups.get(position);
                        EffectGroup swapItem = (EffectGroup) fragment.groups.get(position - 1);
                        Collections.swap(fragment.entries,
                            fragment.entries.indexOf(item),
                            fragment.entries.indexOf(swapItem));
                        Collections.swap(fragment.groups, position, position - 1);
                        Collections.swap(fragment.displayEntries, position, position - 1);
                        ((ItemAdapter) obj2).notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                ThemeImageAdapter adapter = (ThemeImageAdapter) obj1;
                // Each open is logged before the detail screen starts, and the wallpaper travels
                // in the "wallpaper_data" extra.
                MobclickThemeReceiver.logEvent(adapter.context, "theme_wallpaper_click_detail");
                Intent intent = new Intent(adapter.context, WallpaperSetActivity.class);
                intent.putExtra("wallpaper_data", (WallpaperItem2) obj2);
                adapter.context.startActivity(intent);
                return;
            default:
                WallpaperCropActivity activity = (WallpaperCropActivity) obj1;
                View view = activity.progressView;
                // The progress view may be absent, so it is hidden only when present.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                activity.loadImage((Uri) obj2, null, false);
                return;
        }
    }
}
