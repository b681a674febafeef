package app.theme.list;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

/** A tap on a saved wallpaper (view type 0) opens it in the set screen; the title rows do nothing. */
public final class IconDecorFragment implements View.OnClickListener {
    public final MineWallpaperAdapter adapter;
    public final int viewType;
    public final int position;

    public IconDecorFragment(MineWallpaperAdapter adapter, int viewType, int position) {
        this.adapter = adapter;
        this.viewType = viewType;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (viewType == 0) {
            Intent intent = new Intent(adapter.wallpaperView.context, WallpaperSetActivity.class);
            intent.putExtra("wallpaper_data", adapter.wallpaperView.wallpaperItems.get(position - 2));
            adapter.wallpaperView.context.startActivity(intent);
        }
    }
}
