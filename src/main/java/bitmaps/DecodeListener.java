package bitmaps;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Told about the steps of one bitmap decode.
 */
public interface DecodeListener {
    void onBoundsObtained();

    void onBitmapDecoded(Bitmap bitmap, BitmapPool recycler);

    void onComplete();
}
