package picker;

import android.content.Context;

import com.android.wallpaper.module.WallpaperRepository;

import java.util.ArrayList;

import wallpaper.picker.CategoryCallback;
import wallpaper.picker.WallpaperCategory;

/**
 * Keeps the wallpaper picker's category list: categories the repository delivers are added, or
 * replace the one with the same identity; reload fetches the whole list again.
 */
public class CategoryPickerDelegate implements CategoryCallback {
    public final Context context;
    public final WallpaperRepository wallpaperRepository;
    public final ArrayList<WallpaperCategory> categories = new ArrayList<>();

    public CategoryPickerDelegate(Context context, WallpaperRepository wallpaperRepository) {
        this.context = context;
        this.wallpaperRepository = wallpaperRepository;
    }

    public void reload(boolean refresh) {
        categories.clear();
        wallpaperRepository.loadWallpapers(this, refresh);
    }

    @Override
    public void onCategorySelected(WallpaperCategory category) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).identity.equals(category.identity)) {
                categories.set(i, category);
                return;
            }
        }
        categories.add(category);
    }

    @Override
    public void reload() {
    }
}
