/*
 * Sets the system wallpaper from an image file on a background AsyncTask. doInBackground decodes
 * the path in the first parameter, crops the bitmap to the dimension WallpaperUtils suggests for
 * the window, sets it, and saves the suggested dimension for that path and in general.
 * onPostExecute closes the activity's apply dialog.
 */
package app.theme.list;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.lang.ref.WeakReference;

public final class WallpaperApplyTask extends AsyncTask {
    /**
     * A weak reference lets the activity be collected while the task runs. Both steps skip their
     * work if the activity is gone or finishing.
     */
    public final WeakReference<ThemeDownloadActivity> activityRef;

    public WallpaperApplyTask(ThemeDownloadActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * execute must be called with at least one String, the file path. The return value is always
     * null.
     */
    public final Object doInBackground(Object[] objArr) {
        Bitmap bitmap;
        String[] strArr = (String[]) objArr;
        ThemeDownloadActivity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            String str = strArr[0];
            try {
                bitmap = BitmapFactory.decodeFile(str);
            } catch (OutOfMemoryError unused) {
                bitmap = null;
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap != null) {
                WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                PointF suggestWallpaperDimension = WallpaperUtils.getWallpaperSuggest(activity.getResources(), windowManager);
                WallpaperUtils.realSetWallpaper(activity, WallpaperUtils.cropWallpaperBitmap(bitmap, suggestWallpaperDimension, null), suggestWallpaperDimension);
                WallpaperUtils.saveSpecialSuggestWallpaperDimension(activity, str, suggestWallpaperDimension);
                WallpaperUtils.saveSuggestWallpaperDimension(activity);
            }
        }
        return null;
    }

    public final void onPostExecute(Object obj) {
        ThemeDownloadActivity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.dismissApplyDialog();
            super.onPostExecute((Void) obj);
        }
    }
}
