/*
 * Finishes a wallpaper preview once Glide has its drawable: the drawable goes to a PreviewImageJob
 * on the IO dispatcher, the view is flagged as loaded and its loading indicator is hidden. Both
 * callbacks return false, leaving Glide to show the drawable or handle the failure itself; on
 * failure the loading indicator stays visible.
 */
package app.theme.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import async.CoroutineLauncher;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PreviewTargetListener implements RequestListener<Drawable> {
    public final WallpaperPreviewItemView view;

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable p, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable owner = (Drawable) p;
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new PreviewImageJob(owner, view, null), 2);
        // Unlike ImageLoadListener, this view is used without a null check, and the job is
        // launched before the UI is updated.
        view.imageLoaded = true;
        view.getBinding().loadingView.setVisibility(View.GONE);
        return false;
    }

    public PreviewTargetListener(WallpaperPreviewItemView view) {
        this.view = view;
    }
}
