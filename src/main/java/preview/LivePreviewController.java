package preview;

import android.widget.ImageView;

import com.android.wallpaper.model.WallpaperInfo;

/** Shows the preview image of a live wallpaper; package changes refresh it until it is destroyed. */
public class LivePreviewController {
    public final ImageView previewView;
    public WallpaperInfo wallpaper;
    public boolean destroyed;

    public LivePreviewController(ImageView previewView) {
        this.previewView = previewView;
    }

    /** Loads the wallpaper's preview again, fading it in when animate is set. */
    public void refresh(boolean animate) {
        previewView.setImageBitmap(wallpaper.getThumbAsset(previewView.getContext()).loadBitmap(previewView.getContext()));
        if (animate) {
            previewView.setAlpha(0f);
            previewView.animate().alpha(1f).start();
        }
    }
}
