package dialogs;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.welrovan.theme.store.WallpaperCropperActivity;

import app.ui.ClickHandler;
import wallpaper.WallpaperApplyTask;

/**
 * kind 1: the wallpaper cropper's "apply to" list. Rows 0, 1 and 2 (home, lock, both) become the
 * WallpaperManager flags 1 (FLAG_SYSTEM), 2 (FLAG_LOCK) and 3 (both) for the apply task.
 */
public final class DialogItemListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogItemListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            WallpaperCropperActivity cropper = (WallpaperCropperActivity) ((ClickHandler) target).target;
            new WallpaperApplyTask(cropper, cropper, which + 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        dialog.dismiss();
    }
}
