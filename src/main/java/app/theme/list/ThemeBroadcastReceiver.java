/*
 * Routes broadcasts to one of four owners chosen by mode. For mode 0, a MineThemeView, an
 * uninstall broadcast moves the applied mark to the default theme at position 1 when the removed
 * theme is the applied one, then uninstalls the package or deletes the theme's files; an apply
 * broadcast puts the received theme into the adapter. Mode 1 reloads a WallpaperLocalView's
 * wallpapers once and unregisters itself, and mode 2 sets a Bluetooth toggle's icon from the
 * adapter state. Any other mode pushes live wallpaper item and parallax sensitivity changes into a
 * GlLiveWallpaperServices renderer.
 */
package app.theme.list;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welrovan.theme.R;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperLocalView;
import com.tortadex.image3dmesh.Image3dMeshItem;
import com.tortadex.wallpaper.GlLiveWallpaperServices;
import creatorqueue.CreatorQueue;
import creators.FileWallpaperCreator;
import glrender.RenderLayer;
import glrender.WallpaperRenderer;
import parallax.ParallaxRenderer;
import tasks.ThemeAsyncTask;
import model.ThemeItem;
import util.CacheDirs;
import themeutil.ThemeSettings;
import toggles.BluetoothToggleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeBroadcastReceiver extends BroadcastReceiver {

    // Selects which kind of owner this receiver serves
    public final int mode;
    /**
     * Owner cast in onReceive to the type that mode selects; a mismatched pair fails with
     * ClassCastException on the first broadcast.
     */
    public final Object target;

    public ThemeBroadcastReceiver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String intentAction;
        // Mode 0 and the default case act by action; modes 1 and 2 react to any broadcast they are
        // registered for.
        switch (mode) {
            // MineThemeView
            case 0:
                intentAction = intent.getAction();
                MineThemeView mineThemeView = (MineThemeView) target;
                if (TextUtils.equals(intentAction, "uninstall_theme")) {
                    // Extract extras from the intent
                    int position = intent.getIntExtra("uninstall_position", 0);
                    // position defaults to 0 and is used below to index themeList, so it must be a
                    // valid index whenever the package turns out not to be installed.
                    String pkg = intent.getStringExtra("uninstall_pkg");
                    String uninstallThemeName = intent.getStringExtra("uninstall_name");
                    // Switch to the default theme if the uninstalled theme is the applied one
                    if (TextUtils.equals(mineThemeView.applyThemePkg, pkg)
                            && mineThemeView.themeList.size() - 1 >= 1) {
                        // Entry 1 serves as the default theme; the size check above makes sure it
                        // exists, needing a size of at least 2.
                        ThemeItem defaultItem = mineThemeView.themeList.get(1);
                        // When the default is already applied, nothing is changed and no dialog is
                        // shown.
                        if (!defaultItem.applied) {
                            MobclickThemeReceiver.logEvent(mineThemeView.getContext(),"theme_mine_click_apply_theme");
                            // The dialog is kept on the view and shown before either apply path
                            // starts.
                            mineThemeView.progressDialog = new ProgressDialog(mineThemeView.context);
                            mineThemeView.progressDialog.setMessage(mineThemeView.context.getString(R.string.progress_message_change_theme));
                            mineThemeView.progressDialog.show();
                            // File themes are applied inline: the applied mark moves, with the old
                            // index defaulting to 1 when themePositions has no entry, and the
                            // apply broadcast carries the file name alongside package and name.
                            if (defaultItem.isFileTheme) {
                                int oldType = 1;
                                if (mineThemeView.themePositions.get(mineThemeView.applyThemePkg) != null) {
                                    oldType = mineThemeView.themePositions.get(mineThemeView.applyThemePkg);
                                }
                                mineThemeView.themeList.get(oldType).applied = false;
                                mineThemeView.applyThemePkg = defaultItem.packageName;
                                defaultItem.applied = true;
                                String fileName = defaultItem.name;
                                Intent intent1 = new Intent(mineThemeView.context.getPackageName()
                                        + ".ACTION_APPLY_THEME");
                                intent1.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                                intent1.putExtra("EXTRA_THEME_PKG", defaultItem.packageName);
                                intent1.putExtra("EXTRA_THEME_NAME", defaultItem.name);
                                intent1.setPackage(mineThemeView.context.getPackageName());
                                mineThemeView.context.sendBroadcast(intent1);
                                // Spaces are stripped from the name to build the wallpaper path,
                                // e.g. "Blue Sky" gives f.d_3 + "BlueSky/wallpaper.jpg"; if f.G
                                // accepts that path, ThemeAsyncTask in mode 2 takes it on the
                                // thread pool, otherwise finishApply runs at once.
                                String themeName = defaultItem.name.replace(" ", "").trim();
                                String wallpaper = com.bumptech.glide.f.d_3 + themeName
                                        + "/wallpaper.jpg";
                                if (com.bumptech.glide.f.G(wallpaper)) {
                                    new ThemeAsyncTask(2, mineThemeView)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wallpaper});
                                } else {
                                    mineThemeView.finishApply();
                                }
                            } else {
                                // Package themes go through ThemeApplyRunnable, which always
                                // targets position 1 and starts after 100 ms.
                                mineThemeView.postDelayed(new ThemeApplyRunnable(mineThemeView), 100L);
                            }
                        }
                    }
                    // getPackageInfo throws when no package by that name exists, so the flag is
                    // set only for an installed app; this check runs whether or not the default
                    // theme was applied above.
                    boolean packageInstalled = false;
                    try {
                        mineThemeView.context.getPackageManager().getPackageInfo(pkg, 1);
                        packageInstalled = true;
                    } catch (Exception e) {
                        // Not installed: the entry at position is treated as a file theme unless
                        // its package is one of the two built-in names or has 19 characters or
                        // fewer.
                        String themePkg = mineThemeView.themeList.get(position).packageName;
                        if (!TextUtils.equals("com.oro.launcher.Native", themePkg)
                                && !TextUtils.equals("com.oro.launcher.color_theme", themePkg)
                                && themePkg.length() > 19) {
                            // The theme file is path + name, and the archive is path + name with
                            // spaces as %20 plus .zip, e.g. "Blue Sky" gives "Blue%20Sky.zip".
                            // Only an existing theme file leads to f.f and f.e on these paths, a
                            // reload of the list and a theme-uninstalled broadcast to this app.
                            File file = new File(mineThemeView.themeList.get(position).path
                                    + uninstallThemeName);
                            File zip = new File(mineThemeView.themeList.get(position).path
                                    + uninstallThemeName.replace(" ", "%20") + ".zip");
                            if (file.exists()) {
                                com.bumptech.glide.f.f(file.getPath());
                                com.bumptech.glide.f.e(zip.getPath());
                                mineThemeView.reloadThemes();
                                Intent intent2 = new Intent();
                                intent2.setAction("com.welrovan.themeaction_uninstalled_theme");
                                intent2.setPackage(mineThemeView.context.getPackageName());
                                mineThemeView.context.sendBroadcast(intent2);
                            }
                        }
                    }
                    // Uninstalling is handed to ThemeSettings; this path does not reload the theme
                    // list here.
                    if (packageInstalled) {
                        // the theme is still installed as an app package
                        ThemeSettings.uninstallPackage(mineThemeView.context, pkg);
                    }
                    // Reported for every uninstall broadcast, whichever path was taken.
                    MobclickThemeReceiver.reportEvent(mineThemeView.context,"uninstall");
                }
                // Get ThemeItem object from intent's serializable extra and set it to mineThemeAdapter
                if (TextUtils.equals(intentAction, mineThemeView.context.getPackageName() + ".ACTION_APPLY_THEME")) {
                    // Both action checks run independently; an action matching neither leaves the
                    // view unchanged.
                    ThemeItem themeItem = (ThemeItem) intent.getSerializableExtra("theme_data");
                    int position = intent.getIntExtra("position", 0);
                    FlowerBehavior mineThemeAdapter = mineThemeView.adapter;
                    if (mineThemeAdapter != null) {
                        // Only the upper bound of position is checked, and a null theme leaves the
                        // list as it is.
                        if (themeItem != null && position < mineThemeAdapter.themeItems.size()) {
                            mineThemeAdapter.themeItems.set(position, themeItem);
                        }
                        // Compared by reference: unless the incoming object is the very
                        // appliedItem, the old applied item is unmarked and written back at
                        // appliedPosition; -1 means nothing is recorded as applied.
                        if (mineThemeAdapter.appliedPosition != -1 && themeItem != mineThemeAdapter.appliedItem) {
                            mineThemeAdapter.appliedItem.applied = false;
                            mineThemeAdapter.themeItems.set(mineThemeAdapter.appliedPosition, mineThemeAdapter.appliedItem);
                        }
                        mineThemeAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // WallpaperLocalView
            case 1:
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) target;
                // The list is rebuilt from CacheDirs.listWallpapers before the adapter is told to
                // redraw.
                wallpaperLocalView.wallpapers = CacheDirs.listWallpapers();
                wallpaperLocalView.adapter.notifyDataSetChanged();
                // Unregister the receiver and set it to null
                wallpaperLocalView.context.unregisterReceiver(wallpaperLocalView.receiver);
                // Since the receiver unregisters itself, a WallpaperLocalView gets one refresh per
                // registration; the null field records that it is no longer registered.
                wallpaperLocalView.receiver = null;
                break;
            // BluetoothToggleView
            case 2:
                BluetoothToggleView bluetoothView = (BluetoothToggleView) target;
                // getDefaultAdapter returns null on devices without Bluetooth; the icon then uses
                // index 0 as when Bluetooth is off, so stateIcons needs entries 0 and 1.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                int iconIndex = 0;
                if (bluetoothAdapter != null) {
                    iconIndex = bluetoothAdapter.isEnabled() ? 1 : 0;
                }
                bluetoothView.iconView.setImageResource(bluetoothView.stateIcons[iconIndex]);
                break;
            // GlLiveWallpaperServices
            default:
                intentAction = intent.getAction();
                GlLiveWallpaperServices wallpaperServices = (GlLiveWallpaperServices) target;
                // Nothing happens until the service has a renderer.
                if (TextUtils.equals(intentAction, "action_changed_live_wallpaper_items")) {
                    if (wallpaperServices.renderer != null) {
                        ParallaxRenderer orientationRenderer = null;
                        Context appContext = wallpaperServices.getApplicationContext();
                        // Name, type and both sensitivities are read through f.l(appContext) under
                        // the keys shown, with 0.5 as the default for each sensitivity.
                        String liveWallpaperName = com.bumptech.glide.f.l(appContext).getString("pref_live_wallpaper_name", "");
                        int type = com.bumptech.glide.f.l(appContext).getInt("pref_live_wallpaper_type", 0);
                        ArrayList items = com.bumptech.glide.g.l(appContext, type, liveWallpaperName);
                        float sensitivityX = com.bumptech.glide.f.l(appContext).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = com.bumptech.glide.f.l(appContext).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        WallpaperRenderer wallpaperRenderer = wallpaperServices.renderer;
                        // Each axis is set on the renderer, then on the first layer whose content
                        // is a ParallaxRenderer; the do-while stops at that layer or when layers
                        // run out, so with no parallax layer only the renderer changes.
                        wallpaperRenderer.sensitivityX = sensitivityX;
                        ArrayList<RenderLayer> renderers = wallpaperRenderer.layers;
                        if (renderers != null) {
                            Iterator<RenderLayer> renderIt = renderers.iterator();
                            ParallaxRenderer anotherRenderer = null;
                            do {
                                if (!renderIt.hasNext()) {
                                    break;
                                }
                                RenderLayer renderer = renderIt.next();
                                if (renderer.content instanceof ParallaxRenderer) {
                                    anotherRenderer = (ParallaxRenderer) renderer.content;
                                }
                            } while (anotherRenderer == null);
                            orientationRenderer = anotherRenderer;
                        }
                        if (orientationRenderer != null) {
                            orientationRenderer.sensitivityX = sensitivityX; // set the parallax layer's sensitivity to the given sensitivity
                        }
                        wallpaperRenderer.sensitivityY = sensitivityY;
                        // The second scan repeats the first and finds the same layer for the Y
                        // value.
                        if (renderers != null) {
                            Iterator<RenderLayer> renderIt = renderers.iterator();
                            ParallaxRenderer anotherRenderer = null;
                            do {
                                if (!renderIt.hasNext()) {
                                    break;
                                }
                                RenderLayer renderer = renderIt.next();
                                if (renderer.content instanceof ParallaxRenderer) {
                                    anotherRenderer = (ParallaxRenderer) renderer.content;
                                }
                            } while (anotherRenderer == null);
                            orientationRenderer = anotherRenderer;
                        }
                        if (orientationRenderer != null) {
                            orientationRenderer.sensitivityY = sensitivityY; // set the parallax layer's sensitivity to the given sensitivity
                        }
                        // Items are replaced and reloaded before any mesh files are queued.
                        wallpaperRenderer.items = items;
                        wallpaperRenderer.reloadItems();
                        // Iterating a copy keeps the loop unaffected if renderer.items changes
                        // meanwhile.
                        ArrayList itemsCopy = new ArrayList<>(wallpaperRenderer.items);
                        for (Object item : itemsCopy) {
                            if (item instanceof Image3dMeshItem) {
                                // for each Image3dMeshItem whose file exists, queue a wallpaper creator for it
                                Image3dMeshItem meshItem = (Image3dMeshItem) item;
                                // Only mesh items whose file at parentPath/fileName exists get a
                                // creator.
                                String filePath = meshItem.parentPath + File.separator + meshItem.fileName;
                                if (new File(filePath).exists()) {
                                    FileWallpaperCreator fileWallpaperCreator = new FileWallpaperCreator(wallpaperServices, filePath);
                                    CreatorQueue imageMeshManager = wallpaperServices.creatorQueue;
                                    // Under the queue lock the current creator becomes previous
                                    // and is released, the new one becomes current with changed
                                    // set, and it goes to the head of the queue; with two existing
                                    // mesh files, the second ends up current and first in the
                                    // queue.
                                    synchronized (imageMeshManager.queue) {
                                        if (imageMeshManager.current != null) {
                                            imageMeshManager.previous = imageMeshManager.current;
                                            imageMeshManager.release(imageMeshManager.current);
                                        }
                                        imageMeshManager.current = fileWallpaperCreator;
                                        imageMeshManager.changed = true;
                                        imageMeshManager.queue.add(0, fileWallpaperCreator);
                                    }
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals(intentAction, "action_parallax_sensitivity_change")) {
                    // Same sensitivity update as above without reloading items, reading through
                    // the receiving context instead of the application context.
                    if (wallpaperServices.renderer != null) {
                        ParallaxRenderer orientationRenderer = null;
                        float sensitivityX = com.bumptech.glide.f.l(context).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
                        float sensitivityY = com.bumptech.glide.f.l(context).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
                        WallpaperRenderer wallpaperRenderer = wallpaperServices.renderer;
                        wallpaperRenderer.sensitivityX = sensitivityX;
                        ArrayList<RenderLayer> renderers = wallpaperRenderer.layers;
                        if (renderers != null) {
                            Iterator<RenderLayer> renderIt = renderers.iterator();
                            ParallaxRenderer anotherRenderer = null;
                            do {
                                if (!renderIt.hasNext()) {
                                    break;
                                }
                                RenderLayer renderer = renderIt.next();
                                if (renderer.content instanceof ParallaxRenderer) {
                                    anotherRenderer = (ParallaxRenderer) renderer.content;
                                }
                            } while (anotherRenderer == null);
                            orientationRenderer = anotherRenderer;
                        }
                        if (orientationRenderer != null) {
                            orientationRenderer.sensitivityX = sensitivityX; // set the parallax layer's sensitivity to the given sensitivity
                        }
                        wallpaperRenderer.sensitivityY = sensitivityY;
                        if (renderers != null) {
                            Iterator<RenderLayer> renderIt = renderers.iterator();
                            ParallaxRenderer anotherRenderer = null;
                            do {
                                if (!renderIt.hasNext()) {
                                    break;
                                }
                                RenderLayer renderer = renderIt.next();
                                if (renderer.content instanceof ParallaxRenderer) {
                                    anotherRenderer = (ParallaxRenderer) renderer.content;
                                }
                            } while (anotherRenderer == null);
                            orientationRenderer = anotherRenderer;
                        }
                        if (orientationRenderer != null) {
                            orientationRenderer.sensitivityY = sensitivityY; // set the parallax layer's sensitivity to the given sensitivity
                        }
                    }
                }
                break;
        }
    }

}
