/*
 * Handles clicks on list items in an alert dialog, with one of two behaviours picked by kind,
 * which the constructor sets. Kind 0 dismisses the dialog and passes the clicked element of a list
 * to an EventCallback. Kind 1 reads a sort code from an int array, saves it as a preference,
 * re-sorts the live-wallpaper activity's items and then dismisses.
 */
package app.wallpaper.util;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.store.LiveWallpaperActivity;

import java.util.ArrayList;

import prefs.IconStore;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener
{
    public final AlertDialog dialog;
    public final Object data;
    public final Object target;
    public final int kind;

    public DialogItemClickListener(final AlertDialog dialog, final EventCallback data, final ArrayList target) {
        this.kind = 0;
        this.dialog = dialog;
        this.data = data;
        this.target = target;
    }

    public DialogItemClickListener(final LiveWallpaperActivity target, final int[] data, final AlertDialog dialog) {
        this.kind = 1;
        this.target = target;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int index, final long id) {
        final AlertDialog dialog = this.dialog;
        final Object target = this.target;
        final Object data = this.data;
        switch (kind) {
            case 0: {
                dialog.dismiss();
                ((EventCallback) data).event(((ArrayList) target).get(index));
                return;
            }
            default: {
                final int n = ((int[])data)[index];

                LiveWallpaperActivity activity = (LiveWallpaperActivity)target;
                // Save the sort preference
                IconStore store = IconStore.getInstance(activity);
                // Stored under key live_wallpaper_sort in store_pref_file and committed before the
                // items are sorted.
                store.putInt(n, "store_pref_file", "live_wallpaper_sort");
                store.commit();
                
                // Apply the sorting
                com.welrovan.theme.store.LiveWallpaperActivity.sortItems(activity, activity.items, n);
                
                dialog.dismiss();
                break;
            }
        }
    }
}
