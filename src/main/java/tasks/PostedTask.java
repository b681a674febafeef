package tasks;

import android.widget.ImageView;

import com.android.customization.picker.WallpaperPreviewer;

/** A job posted to a view; mode 9 loads the previewer's wallpaper thumbnail into the image view. */
public final class PostedTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object target;

    public PostedTask(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 9) {
            WallpaperPreviewer previewer = (WallpaperPreviewer) owner;
            previewer.wallpaperInfo.getThumbAsset(previewer.activity)
                    .loadDrawable(previewer.activity, (ImageView) target, null, null);
        }
    }
}
