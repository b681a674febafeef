/*
 * Downloads one file on a background AsyncTask and then starts an ExtractTask on the result. The
 * constructor works out the target file from the last path segment of the URL. doInBackground
 * streams the response through a ProgressFileOutputStream, which adds to bytesCopied and publishes
 * progress after each write. The UI-thread callbacks show the state and percentage on the
 * activity's DownLoadButton. A file whose size already matches the server's content length is not
 * fetched again.
 */
package app.theme.list;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import util.ExtractTask;

public final class FileDownloadTask extends AsyncTask {

    public File file;
    public Context context;
    public final ThemeDownloadActivity activity;
    /**
     * This is the server's content length, which is -1 when the server does not report it.
     */
    public int totalBytes;
    public ProgressFileOutputStream outputStream;
    public URL url;
    /**
     * This running total is updated by ProgressFileOutputStream and published to onProgressUpdate.
     */
    public int bytesCopied = 0;

    /**
     * If URL creation throws, the exception is only printed, and url and file stay null. A URL
     * whose path ends in /t/blue.zip targets the file blue.zip inside path. mkdir creates only the
     * last directory of path.
     */
    public FileDownloadTask(ThemeDownloadActivity themeDownloadActivity, String url, String path, Context context) {
        this.activity = themeDownloadActivity;
        if (context != null) {
            this.context = context;
        }
        if (!new File(com.bumptech.glide.f.d_3).exists()) {
            new File(path).mkdir();
        }
        try {
            this.url = new URL(com.lib.request.Request.baseUrl(url));
            this.file = new File(path, new File(this.url.getFile()).getName());
            this.url.getFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * publishProgress is protected in android.os.AsyncTask, so ProgressFileOutputStream in this
     * package reaches it through this static method.
     */
    public static void publish(FileDownloadTask task, Object[] values) {
        task.publishProgress(values);
    }

    /**
     * Copies in 8192-byte chunks and returns the number of bytes copied. On an Exception it
     * returns -1 instead of throwing. Closing the buffers also closes both of the
     * passed streams.
     */
    public static int copyStream(InputStream inputStream, ProgressFileOutputStream progressFileOutputStream) {
        int i = 0;
        byte[] bArr = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(progressFileOutputStream, 8192);
        try {
            while (true) {
                int read = bufferedInputStream.read(bArr, 0, 8192);
                if (read != -1) {
                    bufferedOutputStream.write(bArr, 0, read);
                    i += read;
                } else {
                    // The flush happens before the close so that bytes still in the buffer reach
                    // the file before the count is returned.
                    bufferedOutputStream.flush();
                    try {
                        bufferedOutputStream.close();
                        bufferedInputStream.close();
                        return i;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return i;
                    }
                }
            }
        } catch (Exception e2) {
            try {
                e2.printStackTrace();
                bufferedOutputStream.close();
                bufferedInputStream.close();
                return -1;
            } catch (Exception e22) {
                e22.printStackTrace();
                return -1;
            }
        } catch (Throwable th) {
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Errors that are not Exceptions are thrown again after an attempt to close both
            // streams.
            throw th;
        }
    }

    /**
     * Returns a Long. It is 0 when the existing file already matches or nothing was copied, the
     * copied byte count on success, and -1 when copyStream failed. On -1 the file is deleted and
     * the field is set to null, so onPostExecute skips extraction.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        long parseLong = 0;
        try {
            URLConnection openConnection = this.url.openConnection();
            if (openConnection != null) {
                if (this.file != null) {
                    try {
                        this.totalBytes = openConnection.getContentLength();
                        long available = 0;
                        // skip the download when a file of the same size is already there
                        if (this.file.exists()) {
                            if (this.file.exists()) {
                                FileInputStream fileInputStream = new FileInputStream(this.file);
                                // For a local file, available() gives the bytes left to read from
                                // the start, which serves as its size here.
                                available = fileInputStream.available();
                                fileInputStream.close();
                            }
                            if (available == ((long) this.totalBytes)) {
                                this.file.getName();
                                return parseLong;
                            }
                        }
                        this.outputStream = new ProgressFileOutputStream(this, this.file);
                        // This call publishes two values. onProgressUpdate acts only on
                        // one-element arrays, so this call does not change the button.
                        publishProgress(new Integer[]{0, this.totalBytes / 1024});
                        parseLong = (long) copyStream(openConnection.getInputStream(), this.outputStream);
                        // A size mismatch without a copy error is only logged. That file is
                        // kept and still extracted.
                        if (parseLong != ((long) this.totalBytes) && this.totalBytes != -1) {
                            Log.e("DownLoaderTaskUtil", "Download incomplete bytesCopied=" + parseLong + ", length" + this.totalBytes);
                        }
                        this.outputStream.close();
                        if (parseLong == -1) {
                            this.file.delete();
                            this.file = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return parseLong;
    }

    /**
     * Runs on the UI thread after every run, successful or not, and sets the button to state 2.
     * Extraction starts only if the task was not cancelled and file was not cleared by a failed
     * copy.
     */
    @Override
    public final void onPostExecute(Object obj) {
        DownLoadButton downloadButton = this.activity.downloadButton;
        downloadButton.state = 2;
        downloadButton.postInvalidate();
        if (!isCancelled() && this.file != null) {
            String path = this.file.getPath();
            // The extract target is the prefix from the constructor's check, plus the file name up
            // to its first dot, plus "/". For example, blue.theme.zip becomes prefix + "blue/".
            String[] split = this.file.getName().split("\\.");
            String str = split[0] != null ? com.bumptech.glide.f.d_3 + split[0] + "/" : null;
            new ExtractTask(this.context, path, str).execute(new Void[0]);
        }
    }

    @Override
    public final void onPreExecute() {
        DownLoadButton downloadButton = this.activity.downloadButton;
        if (downloadButton != null) {
            downloadButton.state = 1;
            downloadButton.postInvalidate();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        DownLoadButton downloadButton = this.activity.downloadButton;
        // Only the one-element arrays from ProgressFileOutputStream are used. For example, 51200
        // bytes copied out of 204800 gives progress 25.
        if (downloadButton != null && numArr.length == 1 && this.totalBytes != 0) {
            downloadButton.progress = (numArr[0].intValue() * 100) / this.totalBytes;
            downloadButton.postInvalidate();
        }
    }
}
