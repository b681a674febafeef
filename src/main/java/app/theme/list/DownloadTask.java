package app.theme.list;

import android.content.Context;
import android.os.AsyncTask;

import com.tortadex.views.DownloadProgressButton;
import com.welrovan.theme.store.ThemeDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import util.ExtractTask;

/** Downloads a theme archive into its folder, showing progress on the detail screen's button, then unzips it. */
public final class DownloadTask extends AsyncTask<Void, Integer, File> {
    public final ThemeDetailActivity activity;
    public final String url;
    public final String path;
    public final Context context;

    public DownloadTask(ThemeDetailActivity activity, String url, String path, Context context) {
        this.activity = activity;
        this.url = url;
        this.path = path;
        this.context = context;
    }

    @Override
    protected File doInBackground(Void... voids) {
        try {
            new File(path).mkdirs();
            URLConnection connection = new URL(com.lib.request.Request.baseUrl(url)).openConnection();
            int total = connection.getContentLength();
            File file = new File(path, new File(new URL(url).getPath()).getName());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        DownloadProgressButton button = activity.getBinding().downloadButton;
        button.progress = values[0];
        button.invalidate();
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            return;
        }
        DownloadProgressButton button = activity.getBinding().downloadButton;
        button.progress = 100;
        button.currentText = button.completeText;
        button.invalidate();
        String name = file.getName();
        int dot = name.indexOf('.');
        new ExtractTask(context, file.getPath(), path + (dot > 0 ? name.substring(0, dot) : name) + "/").execute();
    }
}
