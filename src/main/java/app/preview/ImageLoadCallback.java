/*
 * Displays a cropped wallpaper bitmap center-cropped in an ImageView, optionally cross-fading from
 * a placeholder, and then reports success to an optional callback.
 */
package app.preview;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.android.wallpaper.module.CropCallback;

public final class ImageLoadCallback implements CropCallback {
	public final ImageView view;
	public final boolean crossFade;
	public final SuccessCallback callback;
	public final Activity activity;
	public final Drawable placeholder;

	public ImageLoadCallback(ImageView imageView, boolean z, SuccessCallback successCallback, Activity activity2, Drawable drawable) {
		view = imageView;
		crossFade = z;
		callback = successCallback;
		activity = activity2;
		placeholder = drawable;
	}

	@Override // com.android.wallpaper.module.CropCallback
	public final void onCropped(Bitmap bitmap) {
		// The scale type is set before either branch, so both show the bitmap center-cropped.
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		boolean z = crossFade;
		SuccessCallback successCallback = callback;
		ImageView imageView = view;
		if (!z) {
			imageView.setImageBitmap(bitmap);
			if (successCallback != null) {
				successCallback.onSuc();
				return;
			}
			return;
		}
		// Layer 0 is the placeholder and layer 1 the bitmap, so the placeholder fades out as the
		// bitmap fades in.
		Resources resources = activity.getResources();
		TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{placeholder, new BitmapDrawable(resources, bitmap)});
		transitionDrawable.setCrossFadeEnabled(true);
		imageView.setImageDrawable(transitionDrawable);
		// Success is reported before the fade starts here, whereas BitmapTransitionCallback starts
		// the fade first; both report before it ends.
		if (successCallback != null) {
			successCallback.onSuc();
		}
		transitionDrawable.startTransition(resources.getInteger(17694720));
	}

	@Override // com.android.wallpaper.module.CropCallback
	public final void onOutOfMemory(OutOfMemoryError error) {

	}
}
