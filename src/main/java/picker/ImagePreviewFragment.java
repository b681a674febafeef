package picker;

import android.app.WallpaperManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Preview of an image wallpaper: the current wallpaper image. */
public class ImagePreviewFragment extends PreviewFragment {
    @Override
    protected View createWallpaperView(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try {
            image.setImageDrawable(WallpaperManager.getInstance(context).getDrawable());
        } catch (RuntimeException ignored) {
        }
        return image;
    }
}
