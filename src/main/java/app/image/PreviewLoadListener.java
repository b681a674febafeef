package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.welrovan.os14.launcher.R;

/** Shows the cell's loading-error note when the preview fails to load and hides it once it shows. */
public final class PreviewLoadListener implements RequestListener<Drawable> {
    public final ImageView preview;

    public PreviewLoadListener(ImageView preview) {
        this.preview = preview;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        showError(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        showError(View.GONE);
        return false;
    }

    private void showError(int visibility) {
        View cell = (View) preview.getParent();
        View error = cell == null ? null : cell.findViewById(R.id.loading_error_container);
        if (error != null) {
            error.setVisibility(visibility);
        }
    }
}
