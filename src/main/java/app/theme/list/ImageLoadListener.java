/*
 * Reacts to a finished Glide load on the wallpaper detail screen. The loaded drawable goes to a
 * WallpaperApplyJob on the IO dispatcher together with the activity and index, the holder's
 * preview is marked loaded with its loading view hidden, and the download button moves to state 3.
 * Both callbacks return false, so Glide still hands the result or the failure to its target as
 * usual.
 */
package app.theme.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import async.CoroutineLauncher;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.tortadex.views.DownloadProgressButton;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import theme.ui.PreviewViewHolder;

public final class ImageLoadListener implements RequestListener<Drawable> {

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
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // GlobalScope ties the job to no lifecycle, so it may keep running after the activity is
        // gone.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new WallpaperApplyJob(drawable, activity, index, null), 2);
        // The preview view can be null; the loaded flag and the loading view are then skipped, but
        // the button still changes state.
        WallpaperPreviewItemView previewView = this.item.previewView;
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
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
