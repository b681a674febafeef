/*
 * Handles long presses on wallpaper list items: in mode 0 it asks for confirmation in a dialog
 * whose positive button gets a DialogClickListener carrying the pressed wallpaper; other modes
 * show nothing.
 */
package app.theme.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.os14.launcher.DialogClickListener;
import com.welrovan.theme.R;

import model.WallpaperItem2;

public final class PackageLongClickListener implements View.OnLongClickListener {
    public final MineWallpaperAdapter owner;
    public final int index;
    public final int mode;

    @Override
    public final boolean onLongClick(View view) {
        if (mode == 0) {
            // index is an adapter position two ahead of wallpaperItems, so index 2 maps to the
            // first wallpaper; a smaller index falls outside the list.
            WallpaperItem2 item = owner.wallpaperView.wallpaperItems.get(index-2);
            new AlertDialog.Builder(owner.wallpaperView.context, R.style.AlertDialogTheme)
                    .setMessage(R.string.delete_message)
                    .setPositiveButton(R.string.delete_positive,
                            new DialogClickListener(1, this, item))
                    .setNegativeButton(R.string.delete_negative, null).show();
        }
        // Returning true consumes the long press in every mode, including the ones that show
        // nothing.
        return true;
    }

    public PackageLongClickListener(MineWallpaperAdapter owner, int mode, int index) {
        this.owner = owner;
        this.mode = mode;
        this.index = index;
    }

}
