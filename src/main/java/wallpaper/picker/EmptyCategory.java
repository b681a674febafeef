/*
 * Category with no behavior: launching does nothing and it supplies no wallpaper item, so it keeps
 * only the key, identity and priority passed in.
 */
package wallpaper.picker;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import asset.ImageAsset;

public final class EmptyCategory extends WallpaperCategory {

    public EmptyCategory(String key, String identity, int priority) {
        super(key, identity, priority);
    }

    @Override
    public final void launch(FragmentActivity activity) {
    }

    @Override
    public final ImageAsset loadWallpaperItem(Context context) {
        return null;
    }
}
