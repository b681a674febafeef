/*
 * Finishes a wallpaper preview once the wallpaper's size is known. Without a size it falls back to
 * the loader's loadDefault. With a size it computes a crop rectangle for the default display,
 * records it on the loader and asks the shared thumbnail loader to crop. The cropped bitmap is
 * shown by an ImageLoadCallback that carries this object's view, fade flag, placeholder and
 * success callback.
 */
package app.preview;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.ImageView;

import app.launcher.ColorResolver;
import com.android.wallpaper.module.BaseModule;
import com.android.wallpaper.module.BitmapCropper;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.android.wallpaper.module.ThumbnailLoader;

public final class WallpaperApplyCallback implements PointCallback {

	public final FlowerBehavior loader;
	public final Activity activity;
	public final ImageView view;
	public final int position;
	public final SuccessCallback callback;
	public final boolean fade;
	public final Drawable placeholder;

	public WallpaperApplyCallback(FlowerBehavior flowerBehavior, Activity activity2, ImageView imageView, int i, SuccessCallback successCallback, boolean z, ColorDrawable colorDrawable) {
		loader = flowerBehavior;
		activity = activity2;
		view = imageView;
		position = i;
		callback = successCallback;
		fade = z;
		placeholder = colorDrawable;
	}

	@Override // app.preview.PointCallback
	public final void onSizeReady(Point point) {
		FlowerBehavior flowerBehavior = loader;
		Activity activity2 = activity;
		ImageView imageView = view;
		int i = position;
		SuccessCallback successCallback = callback;
		// WallpaperPreviewLoader.resolveSize always passes null, so those wallpapers always take
		// this branch.
		if (point == null) {
			flowerBehavior.loadDefault(activity2, imageView, i, successCallback);
			return;
		}
		Display defaultDisplay = activity2.getWindowManager().getDefaultDisplay();
		Rect cropRect = ColorResolver.computeCropRect(point, com.android.billingclient.api.v_2.c().i(defaultDisplay));
		// The rectangle is stored on the loader before the crop starts. The crop then runs at
		// scale 1.0 and honours the activity's right-to-left layout direction.
		flowerBehavior.applyCropRect(activity2, cropRect);
		BitmapCropper cropper = ((BaseModule) LauncherPrimeUtil.getModuleInstance()).getSharedFactory();
		((ThumbnailLoader) cropper).load(flowerBehavior, 1.0f, cropRect, ColorResolver.isRtl(activity2), new ImageLoadCallback(view, fade, successCallback, activity, placeholder));
	}
}
