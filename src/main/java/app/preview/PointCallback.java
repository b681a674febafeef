/*
 * Receives a resolved size; null means there is no size, and WallpaperApplyCallback then falls
 * back to default loading.
 */
package app.preview;

import android.graphics.Point;

public interface PointCallback {
	public abstract void onSizeReady(Point point);
}
