package wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.InputStream;

/**
 * Sets the cropper's crop window (or, without one, the image it was opened with: its intent data) as
 * wallpaper on the screens `which` names (1 home, 2 lock, 3 both), then closes the activity.
 */
public final class WallpaperApplyTask extends AsyncTask<Void, Void, Boolean> {
    public final Activity activity;
    public final WallpaperCropperActivity cropper;
    public final int which;
    private Bitmap cropped;

    public WallpaperApplyTask(Activity activity, WallpaperCropperActivity cropper, int which) {
        this.activity = activity;
        this.cropper = cropper;
        this.which = which;
    }

    @Override
    protected void onPreExecute() {
        try {
            cropped = cropper.cropImageView == null ? null : cropper.cropImageView.getCroppedImage();
        } catch (IllegalArgumentException e) {
            cropped = null;
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (cropped != null) {
            try {
                WallpaperManager.getInstance(activity).setBitmap(cropped, null, true, which);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        Uri uri = cropper.getIntent().getData();
        if (uri == null) {
            return false;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return false;
            }
            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        activity.setResult(done ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
