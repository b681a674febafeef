package workspace;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tortadex.edit.EffectEventReceiver;

import java.util.HashMap;

/**
 * Draws the home screen preview view onto the picker's surface. The view to draw is kept in
 * viewCache under cacheKey (the callback id a preview renderer is sent: the surface view's identity);
 * a new surface asks for one (requestPreview); a "workspace_update_immediately" broadcast (EffectEventReceiver kind 10)
 * redraws it.
 */
public class WorkspaceController implements SurfaceHolder.Callback {
    public static final HashMap<String, View> viewCache = new HashMap<>();

    public final SurfaceView mSurfaceView;
    public final Context context;
    public final String cacheKey;
    public EffectEventReceiver mEffectReceiver;
    public boolean isActive;
    public Object pendingPreview;
    public WallpaperColors wallpaperColors;
    public boolean colorsChanged;

    public WorkspaceController(SurfaceView surfaceView, Context context) {
        this.mSurfaceView = surfaceView;
        this.context = context;
        this.cacheKey = String.valueOf(System.identityHashCode(surfaceView));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isActive = true;
        if (mEffectReceiver == null) {
            mEffectReceiver = new EffectEventReceiver(this, 10);
            ContextCompat.registerReceiver(mSurfaceView.getContext(), mEffectReceiver,
                    new IntentFilter("workspace_update_immediately"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        if (!viewCache.containsKey(cacheKey)) {
            requestPreview(mSurfaceView, null);
        }
        refreshPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        refreshPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isActive = false;
    }

    /** Lays view out at the surface's size and keeps it as the view to draw. */
    public void bindView(View view) {
        viewCache.put(cacheKey, view);
        view.measure(View.MeasureSpec.makeMeasureSpec(mSurfaceView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mSurfaceView.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, mSurfaceView.getWidth(), mSurfaceView.getHeight());
    }

    public void refresh(boolean animate) {
        refreshPreview();
    }

    /** Draws the kept view onto the surface, when the surface exists. */
    public void refreshPreview() {
        View view = viewCache.get(cacheKey);
        if (!isActive || view == null) {
            return;
        }
        colorsChanged = false;
        SurfaceHolder holder = mSurfaceView.getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            view.draw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void release() {
        viewCache.remove(cacheKey);
        isActive = false;
        mEffectReceiver = null;
    }

    /** Told when the preview surface is rendered; dropped when the surface is given up. */
    public Object listener;

    /** Asks for a rendered preview on view; subclasses say what to render, the callback gets the result. */
    public void requestPreview(SurfaceView view, androidx.window.embedding.c_2 callback) {
    }

    /** Gives the surface up: stops drawing and forgets the kept view. */
    public void releaseSurface() {
        release();
    }

    /** True while a requested preview has not come back; the callback message of the last rendered one. */
    public final java.util.concurrent.atomic.AtomicBoolean isLoading = new java.util.concurrent.atomic.AtomicBoolean();
    public android.os.Message callback;
}
