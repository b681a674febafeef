/*
 * Serves several unrelated roles through three untyped fields whose meaning depends on the
 * constructor used. With a stream, header parsers and byte pool, it is an image source that
 * rewinds one buffered stream for each decode or header probe. With a Context alone, it loads
 * launcher grid options from a content provider and caches them. With an app entry, context and
 * activity holder, it dispatches app menu actions. With a theme controller and two option grids,
 * it reacts to a successful theme apply. Each method casts the fields to the types its own
 * constructor stored, so a method called on an instance built by a different constructor throws
 * ClassCastException.
 */
package com.android.customization.model.color;

import com.welrovan.os14.launcher.R;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.android.customization.model.grid.GridOption;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;
import com.example.search.SearchActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class GridSettingsStore implements callbacks.SaveResultCallback, ViewBinding, p1.a0_2, action.DataSource {
    /**
     * Holds an ArrayPool, Context, GridUriProvider or OptionGrid, depending on the constructor.
     */
    public final Object context;
    /**
     * Not final because loadOptions replaces it with each freshly loaded list, or with null on
     * failure.
     */
    public Object options;
    public final Object holder;

    /**
     * Both checks throw NullPointerException with the given message before any field is set.
     */
    public GridSettingsStore(InputStream stream, List list, ArrayPool byteArrayPool) {
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        this.context = byteArrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.options = (List) list;
        // Wrapping the stream lets a(), e() and i() each rewind it and read from the start.
        this.holder = new InputStreamRewinder(stream, byteArrayPool);
    }

    public GridSettingsStore(Context context, preview.PreviewHost holder) {
        this.context = context;
        this.holder = holder;
        // Preview request options sized 360 by 640 pixels.
        this.options = (RequestOptions) new RequestOptions().override(360, 640);
    }

    public GridSettingsStore(boolean forceReload, Object iconShape, Object widthScale, Object heightScale) {
        // Stores the three objects as holder, context and options in that order; the boolean is
        // not read.
        this.holder = iconShape;
        this.context = widthScale;
        this.options = heightScale;
    }

    public GridSettingsStore(Context context) {
        // options stays null, so the first loadOptions call always queries the provider.
        this.context = new app.launcher.GridUriProvider(context);
        this.holder = context;
    }

    public GridSettingsStore(Object baseStyle, Object MaxRadius, Object colorPalette) {
        this.options = baseStyle;
        this.holder = MaxRadius;
        this.context = colorPalette;
    }

    @Override
    public final Bitmap a(BitmapFactory.Options options) throws IOException {
        // Rewinding first means the decode reads from the stream start even after a header probe
        // has consumed bytes.
        InputStream recyclableBufferedStream = ((InputStreamRewinder) this.holder).rewindAndGet();
        return BitmapFactory.decodeStream(recyclableBufferedStream, null, options);
    }

    @Override
    public final void clearCache() {
        // Drops the static cache held on ThemeTabController, shared by every instance.
        ThemeTabController.cache = null;
    }

    @Override
    public final void handleAction(int actionId) {
        // Expects holder to be an AppInfo, context a Context, and options an ActivityHolder; any
        // other id does nothing.
        switch (actionId) {
            // Sends a package-scoped broadcast so only the activity holder's own package receives
            // it, for example action "<pkg>.ACTION_SEND_TO_DESKTOP" carrying the component as a
            // string, then shows a short toast.
            case 100: {
                apps.AppInfo appInfo = (apps.AppInfo) this.holder;
                ComponentName component = appInfo.intent.getComponent();
                // Entries without an explicit component get neither a broadcast nor a toast.
                if (component == null) {
                    return;
                }
                Intent intent = new Intent();
                Context context = (Context) this.context;
                intent.setAction(context.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                intent.putExtra("componentName", component.toString()).setPackage(((ui.ActivityHolder) this.options).context.getPackageName());
                context.sendBroadcast(intent);
                Toast.makeText(((ui.ActivityHolder) this.options).context, R.string.success_to_send_desktop, 0).show();
                return;
            }
            // Prefers the entry's package name and falls back to the package of its intent's
            // component; with neither, nothing opens.
            case 101: {
                apps.AppInfo appInfo = (apps.AppInfo) this.holder;
                String packageName = appInfo.packageName;
                Context context = (Context) this.context;
                if (packageName != null) {
                    device.DeviceSettingsUtil.openAppDetails(context, packageName);
                    return;
                }
                Intent intent = appInfo.intent;
                if (intent == null || intent.getComponent() == null || appInfo.intent.getComponent().getPackageName() == null) {
                    return;
                }
                device.DeviceSettingsUtil.openAppDetails(context, appInfo.intent.getComponent().getPackageName());
                return;
            }
            case 102: {
                apps.AppInfo appInfo = (apps.AppInfo) this.holder;
                String packageName = appInfo.packageName;
                Context context = (Context) this.context;
                if (packageName != null) {
                    // For package "com.x" this builds the URI "package:com.x", which ACTION_DELETE
                    // uses to ask for uninstall.
                    Uri uri = Uri.parse("package:".concat(packageName));
                    Intent deleteIntent = new Intent("android.intent.action.DELETE", uri);
                    util.FeatureFlags.startActivity(context, deleteIntent);
                    return;
                }
                // Without a package name this branch opens app details instead of starting an
                // uninstall.
                Intent intent = appInfo.intent;
                if (intent == null || intent.getComponent() == null || appInfo.intent.getComponent().getPackageName() == null) {
                    return;
                }
                device.DeviceSettingsUtil.openAppDetails(context, appInfo.intent.getComponent().getPackageName());
                return;
            }
            case 103: {
                apps.AppInfo appInfo = (apps.AppInfo) this.holder;
                ComponentName component = appInfo.intent.getComponent();
                Context context = (Context) this.context;
                // Positioning is only allowed from SearchActivity; any other context just shows an
                // "Error" toast.
                if (component == null || !(context instanceof SearchActivity)) {
                    Toast.makeText(context, "Error", 0).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(context.getPackageName() + ".ACTION_PISITIONING");
                // Unlike action 100, the component travels as a ComponentName parcelable, not a
                // string.
                intent.putExtra("componentName", component).setPackage(((ui.ActivityHolder) this.options).context.getPackageName());
                context.sendBroadcast(intent);
                ((SearchActivity) context).finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final int e() throws IOException {
        InputStream recyclableBufferedStream = ((InputStreamRewinder) this.holder).rewindAndGet();
        // Orientation comes from the parsers in options applied to the rewound stream, using the
        // pool for scratch buffers.
        return ImageHeaderParserUtils.getOrientation((List) this.options, recyclableBufferedStream, (ArrayPool) this.context);
    }

    /**
     * Returns null when the provider is unavailable or the query fails, and otherwise the cached
     * list unless forceReload is set.
     */
    public final List loadOptions(boolean forceReload) {
        app.launcher.GridUriProvider gridUriProvider = (app.launcher.GridUriProvider) this.context;
        if (!gridUriProvider.isAvailable()) {
            return null;
        }
        // The cached value must be an ArrayList or null; the Context constructor leaves it null.
        ArrayList arrayList = (ArrayList) this.options;
        if (arrayList != null && !forceReload) {
            return arrayList;
        }
        Context context = (Context) this.holder;
        ContentResolver contentResolver = context.getContentResolver();
        Resources resources = context.getResources();
        // The mask string is looked up by name in the "android" package's resources and given
        // unchanged to every option.
        String iconMask = resources.getString(Resources.getSystem().getIdentifier("config_icon_mask", "string", "android"));
        try {
            // A null cursor makes moveToNext throw NullPointerException, which reaches the outer
            // catch and yields null.
            final Cursor query = contentResolver.query(gridUriProvider.getUri("list_options"), null, null, null, null);
            try {
                // Starts a new list, so a forced reload never appends to the previous one.
                this.options = new ArrayList();
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndexOrThrow("name"));
                    int rows = query.getInt(query.getColumnIndexOrThrow("rows"));
                    int cols = query.getInt(query.getColumnIndexOrThrow("cols"));
                    int previewCount = query.getInt(query.getColumnIndexOrThrow("preview_count"));
                    // is_default is a text column; only the string "true", in any case, yields
                    // true.
                    boolean parseBoolean = Boolean.parseBoolean(query.getString(query.getColumnIndexOrThrow("is_default")));
                    // Columns come first in the title arguments, so cols 4 and rows 5 format the
                    // pattern with (4, 5).
                    String title = context.getString(R.string.grid_title_pattern, Integer.valueOf(cols), Integer.valueOf(rows));
                    ((ArrayList) this.options).add(new GridOption(title, name, parseBoolean, rows, cols, gridUriProvider.getUri("preview"), previewCount, iconMask));
                }
            } catch (Throwable error) {
                // Mirrors try-with-resources: close on failure, attach any close error as
                // suppressed, then rethrow the original.
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            query.close();
        } catch (Exception e) {
            // Any failure, including a missing column from getColumnIndexOrThrow, drops the
            // partial list, so the next call queries again.
            this.options = null;
        }
        return (ArrayList) this.options;
    }

    @Override
    public final void c() {
        ((InputStreamRewinder) this.holder).fixMarkLimits();
    }

    @Override
    public final void onSuccess() {
        // Expects options to be a ThemeTabController and holder and context to be OptionGrids.
        ThemeTabController themeTabController = (ThemeTabController) this.options;
        View view = themeTabController.sectionView;
        view.announceForAccessibility(view.getContext().getString(R.string.apply_theme_success_msg));
        // Dereferences the manager, so a null manager throws here after the announcement.
        themeTabController.manager.getClass();
        if (themeTabController.selectedTheme != null) {
            // Connectivity is read once and handed to the posted task along with both option
            // grids.
            boolean connected = ((app.connectivity.ConnectivityState) com.android.wallpaper.module.LauncherPrimeUtil.getModuleInstance().getImageCache(themeTabController.sectionView.getContext())).isConnected();
            themeTabController.handler.post(new PaperParticle(this, connected, (picker.OptionGrid) this.holder, (picker.OptionGrid) this.context));
        }
        // The counter shows the theme option count against the device total, and is updated only
        // when the view exists and the total is above one.
        if (themeTabController.counterView != null && device.DeviceSettingsUtil.getTotalCount(themeTabController.context) > 1) {
            String string = themeTabController.context.getResources().getString(R.string.alert_dialog_wallpaper_source, Integer.valueOf(themeTabController.themeOptions.size()), Integer.valueOf(device.DeviceSettingsUtil.getTotalCount(themeTabController.context)));
            themeTabController.counterView.setText(string);
        }
    }

    @Override
    public final View getRoot() {
        // Valid only when holder is the bound root RelativeLayout.
        return (RelativeLayout) this.holder;
    }

    @Override
    public final ImageHeaderParser.ImageType i() throws IOException {
        InputStream recyclableBufferedStream = ((InputStreamRewinder) this.holder).rewindAndGet();
        // Uses the same rewind-then-parse path as e(), but returns the detected image type.
        return ImageHeaderParserUtils.getType((List) this.options, recyclableBufferedStream, (ArrayPool) this.context);
    }
}
