package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bumptech.glide.manager.a_2;

import holders.ScreenshotHolder;

/** Draws a view into a new bitmap for the holder, then releases the latch the caller waits on. */
public final class CaptureRunnable implements Runnable {
    private final View view;
    private final ScreenshotHolder holder;
    private final a_2 latch;

    public CaptureRunnable(View view, ScreenshotHolder holder, a_2 latch) {
        this.view = view;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            holder.target = bitmap;
            holder.ready = true;
        } finally {
            latch.c();
        }
    }
}
