/*
 * Renders the live preview of the selected grid option on a SurfaceView, reading the option and
 * the loader from a shared PreviewState. When the surface is created, it goes on only if an option
 * is selected. Each render request sends a bundle carrying the option's "name" to a
 * WallpaperFetchTask on the GridUriProvider executor.
 */
package app.clicks;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.window.embedding.c_2;

import com.android.customization.model.color.GridSettingsStore;
import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.module.WallpaperFetchTask;

import workspace.WorkspaceController;

import gridoptions.GridSaveTask;

import app.launcher.ColorResolver;
import app.launcher.GridUriProvider;

// Surface view callback that renders the preview of the selected grid option.
public final class PreviewSurfaceCallback extends
        WorkspaceController {
    public final PreviewState holder;

    public PreviewSurfaceCallback(final PreviewState holder,
                           final SurfaceView previewView,
                           final Context context) {
        super(previewView, context);
        this.holder = holder;
    }

    @Override
    public final void requestPreview(final SurfaceView view,
                               final c_2 callback) {
        // Reads the state at request time, so the latest selection is sent; `selectedOption` must
        // not be null here.
        final GridSaveTask manager = (GridSaveTask) holder.manager;
        final Bundle bundle = ColorResolver.createRequest(view);
        final String name = ((GridOption) holder.selectedOption).name;
        final GridSettingsStore store = manager.provider;
        bundle.putString("name", name);
        final GridUriProvider provider = (GridUriProvider) store.context;
        final WallpaperFetchTask task = new WallpaperFetchTask(provider, bundle, 2, callback);
        GridUriProvider.executor.submit(task);
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder holder) {
        // With no option selected the surface stays blank; otherwise `requestPreview` would read a
        // null option.
        if ((GridOption) this.holder.selectedOption != null) {
            super.surfaceCreated(holder);
        }
    }
}
