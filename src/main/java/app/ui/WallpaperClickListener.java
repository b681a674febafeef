package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import model.WallpaperItem2;

/** Opens the store wallpaper screen for a tapped wallpaper of a feed (owner is the feed view). */
public final class WallpaperClickListener implements View.OnClickListener {
    public final View owner;
    public final WallpaperItem2 item;
    public final int source;

    public WallpaperClickListener(View owner, WallpaperItem2 item, int source) {
        this.owner = owner;
        this.item = item;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.getContext();
        Intent intent = new Intent(context, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_data", item);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
