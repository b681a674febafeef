/*
 * Glide target that shows the loaded bitmap, stores it on its BitmapPreviewSource and then reports
 * success.
 */
package app.preview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class BitmapTarget extends ImageViewTarget {

	public final BitmapPreviewSource owner;
	public final ImageView view;
	public final SuccessCallback callback;

	public BitmapTarget(BitmapPreviewSource bitmapPreviewSource, ImageView imageView, ImageView imageView2,
			com.google.android.datatransport.runtime.scheduling.jobscheduling.f successCallback) {
		super(imageView);
		owner = bitmapPreviewSource;
		view = imageView2;
		callback = successCallback;
	}

	@Override // app.target.ViewBitmapTarget
	protected final void setResource(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		view.setImageBitmap(bitmap);
		// A null resource still clears the view, but it is neither stored nor reported as a
		// success.
		if (bitmap != null) {
			owner.bitmap = bitmap;
			callback.onSuc();
		}
	}
}
