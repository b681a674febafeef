/*
 * Wraps a URI as a preview source. Glide loads the image into a view, and BitmapTarget keeps the
 * result here as a bitmap that later sizing and re-encoding use.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapPreviewSource extends GinkgoParticle {
	/**
	 * Null until BitmapTarget delivers a loaded, non-null image.
	 */
	public Bitmap bitmap;

	public BitmapPreviewSource(Context context, Uri uri) {
		super(context, uri);
	}

	/**
	 * Resolves the size in order: a size already cached, then the loaded bitmap's dimensions
	 * (cached for later calls), then the parent's answer, which is not cached here.
	 */
	@Override
	public final Point getSize() {
		Point point = size;
		if (point != null) {
			return point;
		}
		Bitmap bitmap2 = bitmap;
		if (bitmap2 != null) {
			Point point2 = new Point(bitmap2.getWidth(), bitmap.getHeight());
			size = point2;
			return point2;
		}
		return super.getSize();
	}

	@Override
	public final InputStream openInputStream() {
		// Re-encodes the cached bitmap as JPEG at quality 100 into memory; before any load
		// completes it returns null.
		if (bitmap != null) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
			return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
		}
		return null;
	}

	@Override
	public final void loadPreview(Activity activity, ImageView imageView, int i,
			com.google.android.datatransport.runtime.scheduling.jobscheduling.f successCallback) {
		// This request uses a 30000 ms HTTP timeout and shows a solid placeholder of the given
		// color while loading.
		com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity).applyDefaultRequestOptions((RequestOptions) new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000)).asBitmap()
				.load(this.uri);
		ColorDrawable drawable = new ColorDrawable(i);
		com.bumptech.glide.RequestBuilder withPlaceholder = request.apply(RequestOptions.placeholderOf(drawable));
		withPlaceholder.into(new BitmapTarget(this, imageView, imageView, successCallback));
	}
}
