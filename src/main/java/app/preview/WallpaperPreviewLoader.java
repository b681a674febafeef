/*
 * Preview source for a live wallpaper described by a WallpaperInfo; its image is the wallpaper's
 * thumbnail rather than rendered content. Glide loads this object as the model, and
 * ThumbnailModelLoader with type 0 plus ThumbnailDataFetcher turn it into the thumbnail drawable
 * cached in the thumbnail field. Size resolution and blurred loading both report null, so
 * WallpaperApplyCallback uses loadDefault for these wallpapers. The remaining methods either block
 * on Glide for a bitmap or load straight into an ImageView.
 */
package app.preview;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.settings.icon.IconTransformation;

public final class WallpaperPreviewLoader extends FlowerBehavior {
	public final Context appContext;
	/**
	 * Filled by ThumbnailDataFetcher on the first fetch and reused afterwards.
	 */
	public Drawable thumbnail;
	public final WallpaperInfo info;
	/**
	 * Cached thread pool shared by every instance for loadAsync work.
	 */
	public static final ExecutorService executor = Executors.newCachedThreadPool();

	public WallpaperPreviewLoader(Context context, WallpaperInfo wallpaperInfo) {
		appContext = context.getApplicationContext();
		info = wallpaperInfo;
	}

	@Override // app.preview.FlowerBehavior
	public final void loadAsync(int i, int i2, BitmapCallback bitmapCallback) {
		// Returns at once; the BaseImageBinding task runs on the shared pool with the requested
		// size and callback.
		executor.execute(new BaseImageBinding(this, bitmapCallback, i, i2));
	}

	@Override // app.preview.FlowerBehavior
	public final void loadBlurred(Rect rect, int i, int i2, boolean z, BitmapCallback bitmapCallback) {
		// Calls back synchronously with null; no blurred image is produced.
		bitmapCallback.onBitmapLoaded(null);
	}

	@Override // app.preview.FlowerBehavior
	public final void resolveSize(Activity activity, PointCallback pointCallback) {
		pointCallback.onSizeReady(null);
	}

	/**
	 * Waits up to 2 seconds for Glide to load the drawable at original size, so the calling thread
	 * blocks; an interruption, a failed load or a timeout all return null.
	 */
	@Override // app.preview.FlowerBehavior
	public final Bitmap loadBitmap(Context context) {
		try {
			com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).asDrawable().load(this);
			RequestFutureTarget target = new RequestFutureTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
			request.addListener(target).into(target);
			Drawable drawable = (Drawable) target.get(2L, TimeUnit.SECONDS);
			// A BitmapDrawable's own bitmap is returned as is, without drawing a copy.
			if (drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null) {
					return bitmap;
				}
			}
			// Drawables without an intrinsic size, such as a plain color, cannot be rasterised and
			// yield null.
			if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
				return null;
			}
			// Other drawables are drawn into a new RGB_565 bitmap of their intrinsic size. For
			// example, a 200x100 drawable gives a 200x100 bitmap of 40000 bytes at 2 bytes per
			// pixel, with no alpha channel.
			Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(createBitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return createBitmap;
		} catch (InterruptedException | ExecutionException | TimeoutException unused) {
			return null;
		}
	}

	@Override // app.preview.FlowerBehavior
	public final void loadPlaceholder(Activity activity, ImageView imageView, int i) {
		// The color serves both as Glide's placeholder and as the view background, so it shows
		// before the thumbnail arrives and behind it during the cross-fade.
		RequestOptions options = (RequestOptions) new RequestOptions().placeholder(new ColorDrawable(i));
		imageView.setBackgroundColor(i);
		com.bumptech.glide.Glide.with(activity).asDrawable().load(this).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
	}

	@Override // app.preview.FlowerBehavior
	public final void loadWithTransform(FragmentActivity fragmentActivity, ImageView imageView, int i, IconTransformation iconTransformation) {
		// Center crop always applies, and a supplied IconTransformation runs after it.
		Transformation transform = iconTransformation == null ? new CenterCrop() : new MultiTransformation(new CenterCrop(), iconTransformation);
		com.bumptech.glide.Glide.with(fragmentActivity).asDrawable().load(this).apply(((RequestOptions) new RequestOptions().transform(transform)).placeholder(new ColorDrawable(i))).into(imageView);
	}
}
