package imageload;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Shows a grey cell in the image view when its image can't be loaded. */
public final class ImageTarget implements RequestListener<Drawable> {
    private final ImageView imageView;

    public ImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}
