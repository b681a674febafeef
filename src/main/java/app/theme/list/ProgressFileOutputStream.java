/*
 * FileOutputStream used by FileDownloadTask. After each three-argument write, it adds the length
 * to the task's bytesCopied and publishes the new total as a one-element Integer array, which is
 * the form onProgressUpdate turns into a percentage. copyStream's BufferedOutputStream writes
 * through this method, so progress arrives about once per 8192-byte buffer, on the background
 * thread.
 */
package app.theme.list;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProgressFileOutputStream extends FileOutputStream {
    public final FileDownloadTask downloader;

    public ProgressFileOutputStream(FileDownloadTask downloaderTask, File file) throws FileNotFoundException {
        super(file);
        this.downloader = downloaderTask;
    }

    public final void write(byte[] bArr, int arrayLength, int length) throws IOException {
        super.write(bArr, arrayLength, length);
        FileDownloadTask downloaderTask = this.downloader;
        downloaderTask.bytesCopied = downloaderTask.bytesCopied + length;
        FileDownloadTask.publish(downloaderTask, new Integer[]{downloaderTask.bytesCopied});
    }
}
