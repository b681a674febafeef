package app.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.settings.icon.IconTransformation;

/**
 * A wallpaper image source (thumbnail, file or live wallpaper preview). Subclasses load the bitmap;
 * the view helpers here show it, over a placeholder colour, once it arrives.
 */
public abstract class FlowerBehavior {
    /** The part of the image to show, set by applyCropRect; null shows it whole. */
    public Rect cropRect;

    public abstract void loadAsync(int width, int height, BitmapCallback callback);

    public abstract void loadBlurred(Rect rect, int width, int height, boolean adjust, BitmapCallback callback);

    public abstract void resolveSize(Activity activity, PointCallback callback);

    public abstract Bitmap loadBitmap(Context context);

    public void applyCropRect(Activity activity, Rect rect) {
        cropRect = rect;
    }

    public void loadPlaceholder(Activity activity, ImageView imageView, int color) {
        loadDefault(activity, imageView, color, null);
    }

    public void loadDrawable(Activity activity, ImageView imageView, Integer color, Object callback) {
        loadPlaceholder(activity, imageView, color == null ? 0 : color);
    }

    /** Fills the view with color, then shows the bitmap at the view's size and tells callback. */
    public void loadDefault(Activity activity, ImageView imageView, int color, SuccessCallback callback) {
        imageView.setBackgroundColor(color);
        int width = Math.max(imageView.getWidth(), 1);
        int height = Math.max(imageView.getHeight(), 1);
        loadAsync(width, height, bitmap -> activity.runOnUiThread(() -> {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            if (callback != null) {
                callback.onSuc();
            }
        }));
    }

    /** Shows the image with an extra transformation; sources without one show it as loadPlaceholder does. */
    public void loadWithTransform(FragmentActivity activity, ImageView imageView, int color, IconTransformation transformation) {
        loadPlaceholder(activity, imageView, color);
    }
}
