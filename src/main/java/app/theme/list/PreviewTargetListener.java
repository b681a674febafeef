package app.theme.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import async.AppScope;
import async.CoroutineLauncher;
import async.DispatcherPool;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import imageerrors.ImageLoadException;
import imageloading.ImageRequestListener;
import imagetargets.ImageTarget;

/**
 * When the preview image arrives, starts a background job with it, marks the view loaded and hides
 * its loading view.
 */
public final class PreviewTargetListener implements ImageRequestListener {
    public final WallpaperPreviewItemView view;

    @Override
    public final void onLoadFailed(ImageLoadException error, ImageTarget target) {
    }

    @Override
    public final void onResourceReady(Object p, ImageTarget c) {
        Drawable owner = (Drawable) p;
        CoroutineLauncher.launch(AppScope.INSTANCE, DispatcherPool.background, new PreviewImageJob(owner, view, null), 2);
        view.imageLoaded = true;
        view.getBinding().loadingView.setVisibility(View.GONE);
    }

    public PreviewTargetListener(WallpaperPreviewItemView view) {
        this.view = view;
    }
}
