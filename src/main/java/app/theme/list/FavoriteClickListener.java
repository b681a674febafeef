/*
 * Toggles a wallpaper's favourite state when its star is tapped. It swaps the star icon, adds or
 * removes the item through CacheDirs, stores the new state by item id, and moves the visible
 * favourite count up or down by one.
 */
package app.theme.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import model.WallpaperItem2;
import util.CacheDirs;

public final class FavoriteClickListener implements View.OnClickListener {
    public final WallpaperItem2 item;
    public final FavoriteAdapter adapter;
    public final TextView textView;
    public final ImageView imageView;

    public FavoriteClickListener(FavoriteAdapter favoriteAdapter, WallpaperItem2 wallpaperItem, ImageView imageView, TextView textView) {
        this.adapter = favoriteAdapter;
        this.item = wallpaperItem;
        this.imageView = imageView;
        this.textView = textView;
    }

    public final void onClick(View view) {
        FavoriteAdapter adapter = this.adapter;
        adapter.getClass();
        WallpaperItem2 wallpaperItem = this.item;
        boolean isFavourite = wallpaperItem.favorite;
        Context context = adapter.context;
        // The branch reads the old state. For example, an item with favorite false and
        // favoriteCount 4 gets the starred icon and is added, and the count becomes 5.
        if (isFavourite) {
            this.imageView.setImageResource(R.drawable.ic_wallpaper_gallery_star);
            CacheDirs.removeFavorite(context, wallpaperItem);
            CacheDirs.setFavoriteState(context, wallpaperItem.id, false);
            wallpaperItem.favoriteCount--;
        } else {
            this.imageView.setImageResource(R.drawable.ic_wallpaper_gallery_starred);
            CacheDirs.addFavorite(context, wallpaperItem);
            CacheDirs.setFavoriteState(context, wallpaperItem.id, true);
            wallpaperItem.favoriteCount++;
        }
        // The flag is flipped only after the branch, because the branch depends on the old value.
        wallpaperItem.favorite = !wallpaperItem.favorite;
        // Joining with an empty string produces text. A bare int passed to setText would be read
        // as a resource id.
        this.textView.setText("" + wallpaperItem.favoriteCount);
    }
}
