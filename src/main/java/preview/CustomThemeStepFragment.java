package preview;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.Future;

import section.BaseThemeBinding;

/**
 * Surface callback of a wallpaper preview card: when the surface is made, a thumbnail view is laid over it
 * (filled with the placeholder colour, if known) and onSurfaceReady runs to load the wallpaper into it.
 */
public class CustomThemeStepFragment implements SurfaceHolder.Callback {
    public final Activity activity;
    public final View container;
    public final SurfaceView surfaceView;
    public final Future colorFuture;
    public final OnPreviewReadyListener onSurfaceReady;
    public ImageView mThumbnailView;

    public CustomThemeStepFragment(Activity activity, View container, SurfaceView surfaceView, Future colorFuture, OnPreviewReadyListener onSurfaceReady) {
        this.activity = activity;
        this.container = container;
        this.surfaceView = surfaceView;
        this.colorFuture = colorFuture;
        this.onSurfaceReady = onSurfaceReady;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mThumbnailView == null) {
            mThumbnailView = new ImageView(activity);
            mThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (colorFuture != null && colorFuture.isDone()) {
                try {
                    Integer color = ((BaseThemeBinding) colorFuture.get()).placeholderColor;
                    if (color != null) {
                        mThumbnailView.setBackgroundColor(color);
                    }
                } catch (Exception ignored) {
                }
            }
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(mThumbnailView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (onSurfaceReady != null) {
            onSurfaceReady.onPreviewReady();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void cleanUp() {
        if (mThumbnailView != null && mThumbnailView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mThumbnailView.getParent()).removeView(mThumbnailView);
        }
        mThumbnailView = null;
    }

    public ImageView getWallpaperImageView() {
        return mThumbnailView;
    }
}
