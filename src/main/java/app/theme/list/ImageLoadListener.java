package app.theme.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import async.AppScope;
import async.CoroutineLauncher;
import async.DispatcherPool;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.tortadex.views.DownloadProgressButton;
import imageerrors.ImageLoadException;
import imageloading.ImageRequestListener;
import imagetargets.ImageTarget;
import theme.ui.PreviewViewHolder;

/**
 * Image callback for a wallpaper detail page. When the image arrives, it starts a background job
 * with the drawable, hides the loading view and sets the button state.
 */
public final class ImageLoadListener implements ImageRequestListener {

    public final PreviewViewHolder item;
    public final DownloadProgressButton button;
    public final WallpaperDetailPagerActivity activity;
    public final int index;

    public ImageLoadListener(PreviewViewHolder item, DownloadProgressButton button, WallpaperDetailPagerActivity activity, int index) {
        this.item = item;
        this.button = button;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResourceReady(Object resource, ImageTarget target) {
        Drawable drawable = (Drawable) resource;
        // The job runs on the background dispatcher, so the view updates below do not wait for it.
        CoroutineLauncher.launch(AppScope.INSTANCE, DispatcherPool.background, new WallpaperApplyJob(drawable, activity, index, null), 2);
        WallpaperPreviewItemView previewView = this.item.previewView;
        // previewView may be null. The flag and the loading view are then skipped, but the button
        // is still set to state 3.
        if (previewView != null) {
            previewView.imageLoaded = true;
        }
        View loadingView = null;
        if (previewView != null) {
            loadingView = previewView.getBinding().loadingView;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        button.setState(3);
    }

    /**
     * Failures are ignored: the loading view stays visible and the button keeps its current state.
     */
    @Override
    public final void onLoadFailed(ImageLoadException error, ImageTarget target) {
    }
}
