package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/** Loads one cached widget preview; a preview made anew is written back to the cache unless the load was cancelled. */
final class WidgetPreviewLoader$PreviewLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final WidgetPreviewLoader this$0;
    final String mKey;
    final long[] mVersions;
    Bitmap mBitmapToRecycle;
    private boolean mFromCache;

    WidgetPreviewLoader$PreviewLoadTask(WidgetPreviewLoader loader, String key, long[] versions) {
        this$0 = loader;
        mKey = key;
        mVersions = versions;
    }

    /** A preview read from the cache needs no writing back. */
    static boolean shouldWriteToDb(WidgetPreviewLoader$PreviewLoadTask task) {
        return !task.mFromCache;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Bitmap cached = this$0.readFromDb(mKey, mVersions);
        mFromCache = cached != null;
        return cached;
    }
}
