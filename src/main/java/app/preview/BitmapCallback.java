/*
 * Callback for a finished bitmap load; WallpaperPreviewLoader.loadBlurred passes null.
 */
package app.preview;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public abstract void onBitmapLoaded(Bitmap bitmap);
}
