package asset;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.InputStream;

import app.preview.BitmapCallback;
import app.preview.FlowerBehavior;
import app.preview.PointCallback;

/** An image wallpaper read from a uri (content, file or http) through Glide. */
public final class ImageAsset extends FlowerBehavior {
    public final Context context;
    public final Uri uri;

    public ImageAsset(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public void loadAsync(int width, int height, BitmapCallback callback) {
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width, height) {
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

    @Override
    public void loadBlurred(Rect rect, int width, int height, boolean adjust, BitmapCallback callback) {
        // There is no blurred form of a plain image.
        callback.onBitmapLoaded(null);
    }

    @Override
    public void resolveSize(Activity activity, PointCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            options.outWidth = -1;
        }
        callback.onSizeReady(options.outWidth > 0 ? new Point(options.outWidth, options.outHeight) : null);
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        try {
            return Glide.with(context).asBitmap().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
