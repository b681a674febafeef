package theme.callback;

import android.app.Activity;
import android.view.View;

import androidx.profileinstaller.c_2;

import com.tortadex.views.DownloadProgressButton;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import java.io.File;

import theme.download.DownloadManager;
import util.CacheDirs;

/**
 * Saves a preview's wallpaper as fileName.jpg in the wallpaper folder, showing the progress on the
 * preview (and the download button, when there is one) and marking it downloaded when done.
 */
public class DownloadCallback implements DownloadManager.Listener {
    public final Activity activity;
    public final DownloadProgressButton button;
    public final WallpaperPreviewItemView previewView;

    public DownloadCallback(Activity activity, DownloadProgressButton button, WallpaperPreviewItemView previewView) {
        this.activity = activity;
        this.button = button;
        this.previewView = previewView;
    }

    @Override
    public File getFile() {
        return new File(CacheDirs.dir, previewView.wallpaper.fileName + ".jpg");
    }

    @Override
    public void onProgress(int percent) {
        if (button != null) {
            activity.runOnUiThread(new c_2(button, percent, 1, previewView));
        } else {
            activity.runOnUiThread(() -> previewView.binding.progressBar.setProgress(percent));
        }
    }

    @Override
    public void onFinish(boolean success) {
        activity.runOnUiThread(() -> {
            previewView.downloaded = success;
            previewView.binding.loadingView.setVisibility(View.GONE);
            previewView.binding.loadingMask.setVisibility(View.GONE);
            if (button != null) {
                button.setState(success ? 2 : 0);
            }
        });
    }
}
