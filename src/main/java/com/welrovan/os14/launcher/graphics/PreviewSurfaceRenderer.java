/*
 * Builds a scaled launcher home-screen preview and hands it to WorkspaceController.viewCache under
 * the caller's callback id. The constructor reads the host token, size, display and callback id
 * from the request bundle. On R and above it also creates a SurfaceControlViewHost on the main
 * thread. startPreviewLoad then prepares a themed context, grid and icon theme. It runs a loader
 * task on the calling thread that fills the data model through populateWorkspaceModel, then posts
 * renderPreviewView to the main thread. destroy() sets mDestroyed so a render still queued becomes
 * a no-op, then drains mOnDestroyCallbacks, which by then may hold the preview context's
 * onDestroy.
 */
package com.welrovan.os14.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.UiThread;
import androidx.core.app.a_2;
import androidx.window.embedding.g;

import com.android.wallpaper.module.PetalParticle;
import com.android.wallpaper.module.ThemedIconPreviewStore;
import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherProvider;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.StylusEventHelper;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;
import com.welrovan.os14.launcher.util.Executors;
import com.welrovan.os14.launcher.util.LongArrayMap;
import com.welrovan.os14.launcher.mode.LoaderTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import preview.SystemServiceUtils;
import workspace.WorkspaceController;

public final class PreviewSurfaceRenderer {
    /**
     * Cleanup actions collected during setup and rendering; destroy() runs them all once.
     */
    private final StylusEventHelper mOnDestroyCallbacks = new StylusEventHelper();
    private final IBinder mHostToken;
    private final int mCallbackId;

    private final Display mDisplay;
    private boolean mDestroyed = false;
    private SurfaceControlViewHost mSurfaceControlViewHost;
    private final Context mContext;
    private final WallpaperColors mWallpaperColors;
    private final int mWidth;
    private final int mHeight;

    public static SurfaceControlViewHost createSurfaceControlViewHost(PreviewSurfaceRenderer previewSurfaceRenderer) {
        IBinder iBinder = previewSurfaceRenderer.mHostToken;

        Context context = previewSurfaceRenderer.mContext;
        Display display = previewSurfaceRenderer.mDisplay;
        return new SurfaceControlViewHost(context, display, iBinder);
    }

    public PreviewSurfaceRenderer(Context context, Bundle extras) throws InterruptedException, ExecutionException, TimeoutException {
        mContext = context;
        extras.getString("name");
        extras.remove("name");

        // Stays null below ATLEAST_OREO_1, which both skips the display-context step in
        // startPreviewLoad and passes null colors to LauncherPreviewRenderer.
        mWallpaperColors = Utilities.ATLEAST_OREO_1 ? (WallpaperColors) extras.getParcelable("wallpaper_colors") : null;
        mHostToken = extras.getBinder("host_token");
        mWidth = extras.getInt("width");
        mHeight = extras.getInt("height");
        mCallbackId = extras.getInt("callback_id");

        mDisplay = ((DisplayManager) SystemServiceUtils.getDisplayManager(context)).getDisplay(extras.getInt("display_id"));

        // Below R no view host is created, so mSurfaceControlViewHost stays null and
        // getSurfacePackage() may only be called on R and above.
        if (Utilities.ATLEAST_R) {
            // The view host has to be created on the main thread
            mSurfaceControlViewHost = (SurfaceControlViewHost) Executors.MAIN_EXECUTOR
                    .submit(() -> createSurfaceControlViewHost(this)).get(5L, TimeUnit.SECONDS);
            // Fails here rather than later if the main-thread task returned no host; a slow main
            // thread instead surfaces as TimeoutException after 5 seconds.
            Objects.requireNonNull(mSurfaceControlViewHost);
            mOnDestroyCallbacks.add(new a_2(mSurfaceControlViewHost, 12));
        }
    }

    public static void startPreviewLoad(PreviewSurfaceRenderer previewSurfaceRenderer) {
        WallpaperColors wallpaperColors = previewSurfaceRenderer.mWallpaperColors;
        Context context = previewSurfaceRenderer.mContext;
        if (wallpaperColors != null) {
            Context displayContext = context.createDisplayContext(previewSurfaceRenderer.mDisplay);
            if (Utilities.ATLEAST_R) {
                g.p(displayContext);
            }
        }

        final var themeWrapper = new ContextThemeWrapper(context, 2132017554);
        final var previewContext = new LauncherPreviewRenderer$PreviewContext(themeWrapper);
        final var launcherAppState = LauncherAppState.INSTANCE.get(previewContext);

        Point point = new Point();
        // The real size includes system decorations; if that call throws an Error, the usable size
        // from getSize is taken instead.
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        try {
            defaultDisplay.getRealSize(point);
        } catch (Error e) {
            defaultDisplay.getSize(point);
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int realWidth = point.x;
        int realHeight = point.y;
        launcherAppState.initDynamicGrid(previewContext,
                1,
                1000,
                realWidth, realHeight
                , displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Icon theme choice: with themed-icon preview off, the saved theme package is used, forced
        // to the ios package on IS_IOS_LAUNCHER, and a saved wallpaper_adapter value is swapped
        // for androidL. With the preview on, wallpaper_adapter is always set.
        if (!ThemedIconPreviewStore.getInstance(themeWrapper).isThemedIconPreviewEnabled()) {
            String s = SettingData.getThemePackageName(context);
            if (Utilities.IS_IOS_LAUNCHER) {
                s = "com.welrovan.os14.launcher.ios";
            }
            String s3 = s;
            if (TextUtils.equals(s3, "com.welrovan.os14.launcher.wallpaper_adapter")) {
                s3 = "com.welrovan.os14.launcher.androidL";
            }
            launcherAppState.getIconCache().setThemePackage(s3);
        } else {
            launcherAppState.getIconCache().setThemePackage("com.welrovan.os14.launcher.wallpaper_adapter");

        }
        ThemeUtil.maskOutRect.setEmpty();
        launcherAppState.getIconCache().mHadChangeTheme = true;
        // These three steps reset icon-theme state so the icons loaded below are drawn for the
        // preview.
        launcherAppState.getIconCache().setTempIconCache();

        // run() is called directly, so loading and populateWorkspaceModel block the calling
        // thread; only rendering is posted to the main thread.
        new LoaderTask(launcherAppState, null, new PetalParticle(), null, null) {
            @Override
            public final void run() {
                LauncherAppState.INSTANCE.get(previewContext).getIconCache().updateColorAdapterPreview();
                PetalParticle bgDataModel = mBgDataModel;
                populateWorkspaceModel(previewSurfaceRenderer, launcherAppState, bgDataModel);
                Executors.MAIN_EXECUTOR.execute(() -> {
                    ArrayMap widgetProviders = mWidgetProvidersMap;
                    renderPreviewView(previewSurfaceRenderer, previewContext, mBgDataModel, widgetProviders);
                    StylusEventHelper onDestroyCallbacks = PreviewSurfaceRenderer.getOnDestroyCallbacks(previewSurfaceRenderer);
                    // Registered only after rendering, so the preview context is torn down by
                    // destroy() and not before the view is built.
                    onDestroyCallbacks.add(previewContext::onDestroy);
                });
            }
        }.run();
    }

    public static StylusEventHelper getOnDestroyCallbacks(PreviewSurfaceRenderer previewSurfaceRenderer) {
        return previewSurfaceRenderer.mOnDestroyCallbacks;
    }

    /**
     * Marking destroyed before running callbacks matters because a render already posted to the
     * main executor checks mDestroyed and skips itself.
     */
    @UiThread
    public final void destroy() {
        mDestroyed = true;
        mOnDestroyCallbacks.executeAllAndDestroy();
    }

    public static void renderPreviewView(PreviewSurfaceRenderer previewSurfaceRenderer, final Context context, PetalParticle bgDataModel, ArrayMap arrayMap) {
        if (previewSurfaceRenderer.mDestroyed) {
            return;
        }

        // Worked example: requested 500x1200, measured view 1000x2000 gives scales 0.5 and 0.6, so
        // min is 0.5. With a height of 2000 the scaled height is 1000 and translationY is (1200 -
        // 1000) / 2 = 100. Pivot 0,0 keeps the scaled view anchored at the top-left before that
        // shift.
        View renderedView = new LauncherPreviewRenderer(context, previewSurfaceRenderer.mWallpaperColors).getRenderedView(bgDataModel, arrayMap);
        // Scale the rendered view to fit the requested size and center it vertically
        float min = Math.min(
                previewSurfaceRenderer.mWidth / ((float) renderedView.getMeasuredWidth()), previewSurfaceRenderer.mHeight
                        / ((float) renderedView.getMeasuredHeight()));
        renderedView.setScaleX(min);
        renderedView.setScaleY(min);
        renderedView.setPivotX(0.0f);
        renderedView.setPivotY(0.0f);
        renderedView.setTranslationY((previewSurfaceRenderer.mHeight - (min * renderedView.getHeight())) / 2.0f);
        // Keyed by the callback id as a string; a later render for the same id replaces the
        // earlier view.
        WorkspaceController.viewCache.put(String.valueOf(previewSurfaceRenderer.mCallbackId), renderedView);
        renderedView.setId(2131364296);

        final var intent = new Intent("workspace_update_immediately");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    public final IBinder getHostToken() {
        return mHostToken;
    }

    /**
     * Requires the view host created in the constructor, which exists only on R and above.
     */
    public final SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return mSurfaceControlViewHost.getSurfacePackage();
    }

    public static void populateWorkspaceModel(PreviewSurfaceRenderer previewSurfaceRenderer, LauncherAppState launcherAppState, PetalParticle bgDataModel) {
        Context context = previewSurfaceRenderer.mContext;
        // Each setting holds entries separated by ";"; only the part before the first ";" is used
        // as a package name, or the whole string if there is none.
        String[] split = SettingData.getNotificationDockDefaultPhoneCom(context).split(";");
        String[] split1 = SettingData.getNotificationDockDefaultMessageCom(context).split(";");
        String[] split2 = SettingData.getNotificationDockDefaultBrowserCom(context).split(";");
        String[] split3 = SettingData.getNotificationDockDefaultCameraCom(context).split(";");

        final var arrayList = new ArrayList<String>();
        arrayList.add(split[0]);
        arrayList.add(split1[0]);
        arrayList.add(split2[0]);
        arrayList.add(split3[0]);

        ArrayList apps = new ArrayList<>();
        context.getPackageManager();
        for (String packagen : arrayList) {
            try {
				List<ResolveInfo> resolveInfos = AllAppsList.findActivitiesForPackage(context, packagen);
				// Packages with no launchable activities are skipped, as is one whose first
				// activity belongs to com.android.chrome. Any exception only skips that package.
				if (resolveInfos.size() > 0 && !TextUtils.equals("com.android.chrome", resolveInfos.get(0).activityInfo.packageName)) {
					apps.add(new AppInfo(resolveInfos.get(0), launcherAppState.getIconCache()));
				}
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        // Favorites come after the up to four dock defaults, so the dock apps fill the lowest
        // indices and take the first row.
        apps.addAll(LauncherProvider.getFavoritedApps(context, launcherAppState.getIconCache()));

        int numColumns = (int) launcherAppState.getDynamicGrid().getDeviceProfile().numColumns;
        int numRows = (int) launcherAppState.getDynamicGrid().getDeviceProfile().numRows ;
        // The first row goes to the hotseat, the rest fills the bottom rows of the first screen
        for (int i = 0; i < apps.size(); i++) {
            AppInfo appInfo = (AppInfo) apps.get(i);
            ShortcutInfo shortcutInfo = new ShortcutInfo(appInfo);
            long screenId;
            // For i below numColumns, container -101 is used with cellY 0, and each item gets its
            // own screenId 1000 + i, so the column is also encoded there.
            if (i < numColumns) {
                shortcutInfo.container = -101L;
                shortcutInfo.cellX = i;
                shortcutInfo.cellY = 0;
                screenId = 1000 + i;
            } else {
                shortcutInfo.container = -100L;
                shortcutInfo.cellX = i % numColumns;
                // Example with numColumns 4 and numRows 6: i = 5 gives cellX 1 and cellY 1 + 3 =
                // 4, so later items fill the bottom rows of screen 1 upward from numRows - 2.
                shortcutInfo.cellY = ((i/numColumns)  + (numRows - 3));
                screenId = 1L;
            }
            shortcutInfo.screenId = screenId;
            ((LongArrayMap) bgDataModel.itemsIdMap).put(i, shortcutInfo);
            ((ArrayList) bgDataModel.workspaceItems).add(shortcutInfo);
        }

    }
}
