package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.DisplayMetrics;

import com.welrovan.os14.launcher.notificationbadge.badge.BadgeDataProvider;

/**
 * The launcher's process-wide state: the model, the icon cache, the grid and the favorites
 * provider.
 */
public class LauncherAppState {
    /** The same instance for callers that ask through INSTANCE. */
    public static final class Instance {
        public LauncherAppState get(Context context) {
            return getInstance(context);
        }

        public LauncherAppState getNoCreate() {
            return getInstanceNoCreate();
        }
    }

    public static final Instance INSTANCE = new Instance();

    private static LauncherAppState sInstance;
    private static LauncherProvider sLauncherProvider;

    private final Context mContext;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private DynamicGrid mDynamicGrid;
    private final BadgeDataProvider mBadgeDataProvider = new BadgeDataProvider();

    private LauncherAppState(Context context) {
        mContext = context;
        mIconCache = new IconCache(context);
        mModel = new LauncherModel(this, mIconCache);

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mModel, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mModel, filter);
        }
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new LauncherAppState(app != null ? app : context);
        }
        return sInstance;
    }

    public static LauncherAppState getInstanceNoCreate() {
        return sInstance;
    }

    static void setLauncherProvider(LauncherProvider provider) {
        sLauncherProvider = provider;
    }

    public static LauncherProvider getLauncherProvider() {
        return sLauncherProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    /** Registers the launcher that the model binds to. */
    public LauncherModel setLauncher(LauncherModel$Callbacks launcher) {
        mModel.initialize(launcher);
        return mModel;
    }

    public DeviceProfile initDynamicGrid(Context context, int minWidthPx, int minHeightPx, int width, int height,
                                         int availableWidth, int availableHeight) {
        mDynamicGrid = new DynamicGrid(context, width, height, availableWidth, availableHeight);
        return mDynamicGrid.getDeviceProfile();
    }

    /** The grid for the current display, made from the display size when none was set yet. */
    public BadgeDataProvider getBadgeDataProvider() {
        return mBadgeDataProvider;
    }

    public DynamicGrid getDynamicGrid() {
        if (mDynamicGrid == null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            initDynamicGrid(mContext, 0, 0, dm.widthPixels, dm.heightPixels, dm.widthPixels, dm.heightPixels);
        }
        return mDynamicGrid;
    }

    private WidgetPreviewLoader mWidgetCache;

    public synchronized WidgetPreviewLoader getWidgetCache() {
        if (mWidgetCache == null) {
            mWidgetCache = new WidgetPreviewLoader(mContext);
        }
        return mWidgetCache;
    }
}
