/*
 * Captures a view's current look into a Bitmap stored in the holder's target, then calls the
 * callback's c() even if capture throws. It first copies the view's drawing cache, built with a
 * transparent background. If no cache is produced, it draws the view into a new ARGB_8888 bitmap
 * of its measured size, or stores null when either dimension is zero. The caching flag and
 * background color are restored afterwards.
 */
package viewcapture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.clicks.DispatchCallbacks;

import com.bumptech.glide.manager.a_2;

public final class ViewSnapshotTask implements Runnable {
    public final View view;
    public final DispatchCallbacks bitmapHolder;
    public final a_2 callback;


    public ViewSnapshotTask(View view, DispatchCallbacks bitmapHolder, a_2 callback) {
        this.view = view;
        this.bitmapHolder = bitmapHolder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final a_2 cb = this.callback;
        final View v = this.view;
        try {
            // Clearing focus and pressed state keeps those highlights out of the image.
            v.clearFocus();
            v.setPressed(false);
            boolean willNotCacheDrawing = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);
            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = v.getDrawingCacheBackgroundColor();
            v.setDrawingCacheBackgroundColor(0);
            // A cache built with a non-zero background is discarded so it is rebuilt as
            // transparent.
            if (color != 0) {
                v.destroyDrawingCache();
            }
            v.buildDrawingCache();
            final Bitmap cacheBitmap = v.getDrawingCache();

            final DispatchCallbacks holder = this.bitmapHolder;
            if (cacheBitmap == null) {
                int measuredWidth = v.getMeasuredWidth();
                int measuredHeight = v.getMeasuredHeight();
                if (measuredWidth > 0 && measuredHeight > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    v.draw(canvas);
                    canvas.setBitmap(null);
                    holder.target = bitmap;
                } else {
                    holder.target = null;
                }
            } else {
                // Copied because the cache is destroyed below.
                Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
                holder.target = bitmap;
            }

            // Restore the view
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCacheDrawing);
            v.setDrawingCacheBackgroundColor(color);
        } finally {
            cb.c();
        }
    }
}
