/*
 * Writes a response body to disk in 4 KB chunks, then notifies every registered download callback.
 * A body whose MIME type or subtype is "zip" is saved with ".zip" appended. That file is handed to
 * PrefUtils.Companion.handleZipFile before the callbacks run. An IOException propagates and skips
 * the callbacks, and both streams are closed either way.
 */
package com.lib.request.util;

import android.text.TextUtils;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DownloadParser {

    public static void downloadToFile(File file, ResponseBody responseBody, ArrayList<Request.DownloadCallback> mDownloadCallbacks) throws IOException {
        file.getParentFile().mkdirs();

        boolean isZip = false;
        MediaType contentType = responseBody.contentType();
        String primaryType = contentType != null ? contentType.type() : null;
        String subType = contentType != null ? contentType.subtype() : null;
        // For example, "application/zip" has subtype "zip", so target "/data/x" becomes
        // "/data/x.zip". A missing content type leaves both values null and the name unchanged.
        if ((TextUtils.equals("zip", primaryType) || TextUtils.equals("zip", subType))) {
            isZip = true;
            file = new File(file.getAbsolutePath() + ".zip");
        }
        if (!file.exists()) {
            file.createNewFile();
        }

        InputStream is = null;
        byte[] buf = new byte[4096];
        int len;
        FileOutputStream fos = null;

        long total = 0;
        long last = 0;
        try {
            long contentLength = responseBody.contentLength();

            is = responseBody.byteStream();
            // FileOutputStream truncates an existing file, so an earlier download at the same path
            // is overwritten.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                total += len;
                long now = System.currentTimeMillis();
                if (now - last > 300 || total == contentLength) {
                    last = now;
                }
            }
            fos.flush();
            if (isZip) {
                PrefUtils.Companion.handleZipFile(file);
            }
            // Callbacks run in list order, only after the whole body is written and any zip is
            // handled; a callback that throws stops the ones after it.
            for (int i = 0; i < mDownloadCallbacks.size(); i++) {
                Request.DownloadCallback downloadCallback = mDownloadCallbacks.get(i);
                downloadCallback.onSuc();
            }
        } finally {
            if (is != null) is.close();
            if (fos != null) fos.close();
        }
    }
}
