package theme.callback;

import android.app.Activity;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/** The download of a tapped preview, which has no download button: progress shows on the preview only. */
public class PreviewLoadCallback extends DownloadCallback {
    public PreviewLoadCallback(Activity activity, WallpaperPreviewItemView previewView) {
        super(activity, null, previewView);
    }
}
