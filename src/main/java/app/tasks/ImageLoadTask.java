/*
 * Captures a widget, image URI, bitmap, title and target ImageView so that a call to
 * ComposeWidgetView.loadGalleryImage can be deferred as a Runnable. run passes the captured values
 * unchanged.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.welrovan.os14.launcher.widget.ComposeWidgetView;

public final class ImageLoadTask implements Runnable {
    public final ComposeWidgetView widget;
    public final Uri uri;
    public final Bitmap bitmap;
    public final Bitmap fallbackBitmap;
    public final String title;
    public final ImageView imageView;

    public ImageLoadTask(ComposeWidgetView widget, Uri uri, Bitmap bitmap, String title, ImageView imageView) {
        this.widget = widget;
        this.uri = uri;
        this.bitmap = bitmap;
        // No constructor argument feeds this field, so loadGalleryImage always receives null in
        // the fallback position.
        this.fallbackBitmap = null;
        this.title = title;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        String title = this.title;
        ImageView imageView = this.imageView;
        ComposeWidgetView.loadGalleryImage(widget, uri, bitmap, fallbackBitmap, title, imageView);
    }
}
