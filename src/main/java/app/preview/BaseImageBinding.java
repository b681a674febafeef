package app.preview;

import android.graphics.Bitmap;

/**
 * Loads the live wallpaper's thumbnail off the main thread, scaled to the asked size, and hands it on.
 */
public final class BaseImageBinding implements Runnable {
	public final WallpaperPreviewLoader loader;
	public final BitmapCallback callback;
	public final int width;
	public final int height;

	public BaseImageBinding(WallpaperPreviewLoader loader, BitmapCallback callback, int width, int height) {
		this.loader = loader;
		this.callback = callback;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		Bitmap bitmap = loader.loadBitmap(loader.appContext);
		if (bitmap != null && width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		callback.onBitmapLoaded(bitmap);
	}
}
