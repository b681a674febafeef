/*
 * Implements several callback and converter interfaces with stateless bodies. The bounds, decode,
 * completion and success callbacks do nothing. convert turns a byte array into an InputStream, and
 * initializeRetriever feeds a ByteBuffer to a MediaMetadataRetriever. build creates a Glide
 * RequestManager from the given arguments. The static isSystemWallpaperSet checks, apart from all
 * that, whether the app support layer can open a system wallpaper file.
 */
package com.android.wallpaper.module;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import bitmaps.ByteBufferMediaSource;
import bitmaps.DecodeListener;
import bitmaps.RetrieverInitializer;
import callbacks.SaveResultCallback;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ByteArrayLoader;

public final class DefaultWallpaperStatusChecker implements com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory, ByteArrayLoader.Converter,
        RetrieverInitializer, DecodeListener, SaveResultCallback {
    @Override
    public Class getDataClass() {
        // Matches convert, which always returns an InputStream.
        return InputStream.class;
    }

    @Override
    public void onBoundsObtained() {
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap, BitmapPool recycler) {
    }

    @Override
    public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode, android.content.Context context) {
        return new com.bumptech.glide.RequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public Object convert(byte[] bArr) {
        // The stream reads straight from the given array, so it must not be changed while the
        // stream is in use.
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The data object must be a ByteBuffer, or the cast throws.
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource((ByteBuffer) obj));
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Returns true only if getWallpaperFile(1) gave back a descriptor. The descriptor is opened
     * just for this check and closed right away. A failure to close is logged and does not change
     * the result.
     */
    public static boolean isSystemWallpaperSet(android.content.Context context) {
        ParcelFileDescriptor descriptor;
        boolean isSet = true;
        descriptor = ((BaseModule) LauncherPrimeUtil.getModuleInstance()).getAppSupport(context).getWallpaperFile(1);
        if (descriptor == null) {
            isSet = false;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", e);
            }
        }
        return isSet;
    }
}
