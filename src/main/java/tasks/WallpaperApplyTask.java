package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.welrovan.theme.store.MineThemeTabView;

/**
 * Sets a theme's wallpaper file off the UI thread (which 1: home screen, 2: lock screen, 3: both),
 * then closes the page's progress dialog.
 */
public final class WallpaperApplyTask extends AsyncTask<String, Void, Boolean> {
    public final int which;
    public final MineThemeTabView view;

    public WallpaperApplyTask(int which, MineThemeTabView view) {
        this.which = which;
        this.view = view;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        Bitmap bitmap = BitmapFactory.decodeFile(paths[0]);
        if (bitmap == null) {
            return false;
        }
        try {
            WallpaperManager.getInstance(view.context).setBitmap(bitmap, null, true, which);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        view.dismissProgressAndRefresh();
    }
}
