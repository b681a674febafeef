package app.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;

/** An image at a content or file uri; Glide reads it through its stream (AssetModelLoader). */
public class GinkgoParticle extends StreamAsset {
    public final Context context;
    public final Uri uri;
    /** The image's size, decoded once. */
    public Point size;

    public GinkgoParticle(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public InputStream openInputStream() {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    public Key getCacheKey() {
        return new ObjectKey(uri);
    }

    /** The image's width and height, or null when it can't be read. */
    public Point getSize() {
        if (size == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = openInputStream()) {
                if (in != null) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException ignored) {
            }
            if (options.outWidth > 0 && options.outHeight > 0) {
                size = new Point(options.outWidth, options.outHeight);
            }
        }
        return size;
    }

    /** Shows the image in the view over the colour; callback hears when it is there. */
    public void loadPreview(Activity activity, ImageView imageView, int color,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.f callback) {
        loadDefault(activity, imageView, color, callback);
    }

    @Override
    public void loadAsync(int width, int height, BitmapCallback callback) {
        Glide.with(context).asBitmap().load(this).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onBitmapLoaded(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The part rect of the image (mirrored for a right-to-left layout when adjust is set). */
    @Override
    public void loadBlurred(Rect rect, int width, int height, boolean adjust, BitmapCallback callback) {
        loadAsync(CustomTarget.SIZE_ORIGINAL, CustomTarget.SIZE_ORIGINAL, bitmap -> {
            if (bitmap == null) {
                callback.onBitmapLoaded(null);
                return;
            }
            Rect part = adjust ? new Rect(bitmap.getWidth() - rect.right, rect.top, bitmap.getWidth() - rect.left, rect.bottom) : new Rect(rect);
            if (!part.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                callback.onBitmapLoaded(null);
                return;
            }
            callback.onBitmapLoaded(Bitmap.createBitmap(bitmap, part.left, part.top, part.width(), part.height()));
        });
    }

    @Override
    public void resolveSize(Activity activity, PointCallback callback) {
        callback.onSizeReady(getSize());
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        try {
            return Glide.with(context).asBitmap().load(this).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
