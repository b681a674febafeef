package sorting;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.LiveWallpaperActivity;

/** A row of the live-wallpaper sort dialog: saves the chosen sort, reorders the list and closes the dialog. */
public class SortItemClickListener implements AdapterView.OnItemClickListener {
    private final LiveWallpaperActivity activity;
    private final int[] sortTypes;
    private final Dialog dialog;

    public SortItemClickListener(LiveWallpaperActivity activity, int[] sortTypes, Dialog dialog) {
        this.activity = activity;
        this.sortTypes = sortTypes;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("live_wallpaper_sort", position).apply();
        LiveWallpaperActivity.sortItems(activity, activity.items, sortTypes[position]);
        dialog.dismiss();
    }
}
