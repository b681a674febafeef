package layout;

import android.view.View;
import android.view.ViewGroup;

import com.android.customization.picker.WallpaperPreviewer;

/** After the window's first layout, sizes the preview surface to the preview image and stops listening. */
public class RootLayoutChangeListener implements View.OnLayoutChangeListener {
    public final WallpaperPreviewer previewer;
    public final View rootView;

    public RootLayoutChangeListener(WallpaperPreviewer previewer, View rootView) {
        this.previewer = previewer;
        this.rootView = rootView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams params = previewer.surfaceView.getLayoutParams();
        if (params != null) {
            params.width = previewer.imageView.getWidth();
            params.height = previewer.imageView.getHeight();
            previewer.surfaceView.setLayoutParams(params);
        }
        rootView.removeOnLayoutChangeListener(this);
    }
}
