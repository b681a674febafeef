/*
 * Shows a loaded bitmap in an ImageView, either at once or by cross-fading from a placeholder, and
 * then notifies an optional success callback.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class BitmapTransitionCallback implements BitmapCallback {

	public final boolean crossFade;
	public final ImageView view;
	public final SuccessCallback callback;
	public final Context context;
	public final Drawable placeholder;

	public BitmapTransitionCallback(boolean z, ImageView imageView, SuccessCallback successCallback, Activity activity, ColorDrawable colorDrawable) {
		crossFade = z;
		view = imageView;
		callback = successCallback;
		context = activity;
		placeholder = colorDrawable;
	}

	@Override // app.preview.BitmapCallback
	public final void onBitmapLoaded(Bitmap bitmap) {
		boolean z = crossFade;
		SuccessCallback successCallback = callback;
		ImageView imageView = view;
		// Without cross-fade the bitmap replaces the content directly; the success callback may be
		// null in either branch.
		if (!z) {
			imageView.setImageBitmap(bitmap);
			if (successCallback != null) {
				successCallback.onSuc();
				return;
			}
			return;
		}
		Resources resources = context.getResources();
		// Layer 0 is the placeholder and layer 1 the bitmap. With cross-fade enabled, the
		// placeholder fades out while the bitmap fades in, instead of the bitmap drawing over it.
		TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{placeholder, new BitmapDrawable(resources, bitmap)});
		transitionDrawable.setCrossFadeEnabled(true);
		imageView.setImageDrawable(transitionDrawable);
		// The duration comes from a platform integer resource. Success is reported right after the
		// transition starts, not after it ends.
		transitionDrawable.startTransition(resources.getInteger(17694720));
		if (successCallback != null) {
			successCallback.onSuc();
		}
	}
}
