package picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import preview.LivePreviewController;

/** Preview of a live wallpaper: its preview image, kept by a LivePreviewController. */
public class LivePreviewFragment extends PreviewFragment {
    public LivePreviewController controller;

    @Override
    protected View createWallpaperView(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        controller = new LivePreviewController(image);
        return image;
    }

    @Override
    public void onDestroyView() {
        controller.destroyed = true;
        super.onDestroyView();
    }
}
