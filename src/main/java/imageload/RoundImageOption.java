package imageload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Drops the preview's placeholder background once its image has loaded; on failure the placeholder stays. */
public final class RoundImageOption implements RequestListener<Drawable> {
    public final ImageView preview;

    public RoundImageOption(ImageView preview) {
        this.preview = preview;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        preview.setBackground(null);
        return false;
    }
}
