package app.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;
import com.welrovan.os14.launcher.setting.data.SettingData;

import app.dispatch.RunTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The launcher's grid and icon-style provider. Built with a context it is the pickers' handle: it
 * names the provider's URIs. The system creates it (no-argument constructor) to serve them: one
 * "name" row per key (icon_shape_name, icon_stroke_name, icon_back_name, icon_decorator_name,
 * icon_mask_name and their _preview keys), the grid list under list_options and the chosen grid
 * under default_grid.
 */
public class GridUriProvider extends ContentProvider {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    static final String[] GRIDS = {"4x5", "4x6", "5x5", "5x6"};
    private final Context context;

    public GridUriProvider() {
        this.context = null;
    }

    public GridUriProvider(Context context) {
        this.context = context;
    }

    static String authority(Context context) {
        return context.getPackageName() + ".grid_control";
    }

    public Uri getUri(String key) {
        return new Uri.Builder().scheme("content").authority(authority(context)).appendPath(key).build();
    }

    public Uri buildUri(String key) {
        return getUri(key);
    }

    public Uri uriFor(String key) {
        return getUri(key);
    }

    /** True when the provider is installed. */
    public boolean isAvailable() {
        return context.getPackageManager().resolveContentProvider(authority(context), 0) != null;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("grid_icon_style", Context.MODE_PRIVATE);
    }

    private String currentGrid() {
        return prefs().getString("default_grid", SettingData.getDesktopGridColumn(getContext()) + "x"
                + SettingData.getDesktopGridRow(getContext()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String key = uri.getLastPathSegment();
        if ("list_options".equals(key)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"name", "rows", "cols", "preview_count", "is_default"});
            String current = currentGrid();
            for (String grid : GRIDS) {
                String[] size = grid.split("x");
                cursor.addRow(new Object[]{grid, Integer.parseInt(size[1]), Integer.parseInt(size[0]), 1,
                        String.valueOf(grid.equals(current))});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
        String value = "default_grid".equals(key) ? currentGrid() : prefs().getString(key, null);
        if (value != null) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String key = uri.getLastPathSegment();
        String name = values == null ? null : values.containsKey("name") ? values.getAsString("name")
                : values.containsKey("boolean_value") ? values.getAsString("boolean_value") : values.getAsString("string_value");
        if (key == null || "list_options".equals(key) || name == null) {
            return 0;
        }
        prefs().edit().putString(key, name).apply();
        if ("default_grid".equals(key)) {
            // The home screen's grid follows: rows and columns of "CxR", then the home screen restarts with them.
            String[] size = name.split("x");
            SettingData.setDesktopGrid(getContext(), Integer.parseInt(size[1]), Integer.parseInt(size[0]));
            getContext().sendBroadcast(new android.content.Intent("com.welrovan.os14.launcher.broadcast.action_exit_launcher")
                    .setPackage(getContext().getPackageName()));
        } else if ((key.startsWith("icon_") || key.startsWith("color_cfg")) && !key.endsWith("_preview")) {
            // An applied icon style or colour: the home screen's icons are drawn again, as the home screen restarts.
            com.welrovan.os14.launcher.LauncherAppState app = com.welrovan.os14.launcher.LauncherAppState.getInstanceNoCreate();
            if (app != null) {
                app.getIconCache().updateColorAdapter();
            }
            getContext().sendBroadcast(new android.content.Intent("com.welrovan.os14.launcher.broadcast.action_exit_launcher")
                    .setPackage(getContext().getPackageName()));
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    /**
     * "get_preview": renders the home screen for the request (host_token, width, height, display_id,
     * callback_id) on the calling thread; the view is kept under the callback id. Answers the surface.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"get_preview".equals(method) || extras == null) {
            return null;
        }
        try {
            PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(context != null ? context : getContext(), extras);
            new RunTask(renderer, 17).run();
            Bundle result = new Bundle();
            result.putParcelable("surface_package", renderer.getSurfacePackage());
            return result;
        } catch (Exception e) {
            Log.e("GridUriProvider", "No preview", e);
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
