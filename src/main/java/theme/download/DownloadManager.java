package theme.download;

import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads store wallpapers to files on a background thread, telling a listener the progress. */
public final class DownloadManager {
    /** Where a download goes and who hears of it (called on the download thread). */
    public interface Listener {
        File getFile();

        void onProgress(int percent);

        void onFinish(boolean success);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final OkHttpClient client = new OkHttpClient();

    private DownloadManager() {
    }

    public static void download(String url, Listener listener) {
        executor.execute(() -> listener.onFinish(fetch(url, listener)));
    }

    private static boolean fetch(String url, Listener listener) {
        File file = listener.getFile();
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        okhttp3.Request request = new okhttp3.Request.Builder().url(Request.baseUrl(url)).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            return part.renameTo(file);
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }
}
