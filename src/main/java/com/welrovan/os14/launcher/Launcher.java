package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;


import com.example.search.SearchActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.mode.WidgetsModel;
import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.launcher.notificationbadge.badge.BadgeDataProvider;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.LongArrayMap;
import com.welrovan.os14.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.os14.launcher.widget.WidgetsContainerView;
import com.welrovan.os14.slidingmenu.BaseActivity;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.weather.widget.ContentViewHolder;
import app.widget2.GalleryWidget;
import app.widget2.PhotoWidget;
import beans.ThemeDataBean;
import beans.WallpaperDataBean;
import wallpaper.util.DrawableUnwrapper;

/**
 * The home screen: a drag layer holding the workspace pages and the dock, bound by the model.
 */
public class Launcher extends BaseActivity implements LauncherModel$Callbacks, View.OnClickListener,
        imageselect.ActivityImagePickObservable, host.ComponentRegistry, ActivityContext {
    static final int STATE_WORKSPACE = 0;
    static final int STATE_APPS = 7;
    static final int REQUEST_SUPER_FOLDER = 121;
    static final int REQUEST_ADD_APPS_TO_FOLDER = 122;
    static final int REQUEST_CREATE_APPWIDGET = 5;
    static final int REQUEST_BIND_APPWIDGET = 11;
    private static final int APPWIDGET_HOST_ID = 1024;

    public static boolean DRAWER_NIGHT_MODE;
    public static final long SCALE_ANIMATION_DELAYED = 150L;
    public static boolean isCircle;
    public static boolean isShowTeachingView;
    public static BitmapDrawable sBackgroundIconBelow;
    public static final String gmail_icon_name = "com.google.android.gm";
    private static int sClickCount;
    private static Launcher$LocaleConfiguration sLocaleConfiguration;
    private static final ArrayList<Runnable> sDeferredWork = new ArrayList<>();

    public Workspace mWorkspace;
    public AppsCustomizePagedView mAppsCustomizeContent;
    public SearchDropTargetBar mSearchDropTargetBar;
    public WidgetsContainerView mWidgetsView;
    public WidgetsModel mWidgetsModel;
    public Handler mHandler;
    public int mState = STATE_WORKSPACE;
    public View mChayeLoadingLayout;
    public ArrayList<AppInfo> mDrawerShowApps = new ArrayList<>();
    public View mOverviewDragPageTip;
    /** The edit-mode buttons (widgets, settings) shown while the workspace is in overview. */
    public View mOverviewPanel;
    public com.welrovan.os14.widget.OSBasicWidget mPermissionReqBaseView;
    public View hideAppNotice;
    public boolean[] isAlreadyOpenLockDialog = new boolean[1];
    public PhotoWidget osGalleryWidget;
    public GalleryWidget osPhotoWidget;
    public ActivityResultLauncher<PickVisualMediaRequest> galleryPick;
    public ActivityResultLauncher<PickVisualMediaRequest> osPhotoPick;
    public ArrayList<ThemeDataBean> suggestThemeDataBeans = new ArrayList<>();
    public ArrayList<WallpaperDataBean> suggestWallpaperBeans = new ArrayList<>();

    private LauncherModel mModel;
    private IconCache mIconCache;
    private DeviceProfile mDeviceProfile;
    private DragLayer mDragLayer;
    /** Plays the finger-touch effect over the home screen. */
    public com.tortadex.finger.FingerEffectView mFingerEffect;
    private ViewGroup mRootLayout;
    private Hotseat mHotseat;
    private AppsCustomizeTabHost mAppsCustomizeTabHost;
    private DragController mDragController;
    private AppWidgetHost mAppWidgetHost;
    private SharedPreferences mSharedPrefs;
    private AnimatorSet mStateAnimation;
    private ImageView mFolderIconImageView;
    private View mAttachedView;
    private WorkspaceBackgroundView mWorkspaceBackground;
    private View mWorkspaceHeaderBackground;
    private final ItemInfo mPendingAddInfo = new ItemInfo();
    private AppWidgetProviderInfo mPendingAddWidgetInfo;
    private int mPendingAppWidgetId = -1;
    private final boolean[] mTidyState = new boolean[1];
    private final ArrayList<String> mUpdatedPackages = new ArrayList<>();
    private final ArrayList<Runnable> mBindOnResumeCallbacks = new ArrayList<>();
    private final AppVerifier mVerifier = new AppVerifier(this);
    private Folder mOpenFolder;
    private int mUnreadCount;
    private boolean mWorkspaceLoading = true;
    private boolean mPaused = true;
    private final Runnable mFirstDrawRunnable = new Launcher$59();
    private final BroadcastReceiver mBadgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String packageName = intent.getStringExtra("package");
            Set<PackageKey> changed = getBadgeDataProvider().updateCount(packageName,
                    DefaultBadgeAppsActivity.showsBadge(context, packageName) ? intent.getIntExtra("count", 0) : 0);
            if (!changed.isEmpty()) {
                new Launcher$56(0, Launcher.this, changed).run();
            }
        }
    };

    /** Custom sort picked again in the drawer's sort menu: open the screen that orders the apps. */
    private final BroadcastReceiver mCustomSortReceiver = new CustomSortReceiver();

    /** Custom sort picked again opens the resort screen; "action_refresh_library" rebuilds the App Library. */
    private class CustomSortReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_refresh_library".equals(intent.getAction())) {
                refreshAppLibrary();
                return;
            }
            startActivity(new Intent(Launcher.this,
                    com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.setLauncher(this);
        mIconCache = app.getIconCache();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDeviceProfile = app.initDynamicGrid(this, Math.min(dm.widthPixels, dm.heightPixels),
                Math.min(dm.widthPixels, dm.heightPixels), dm.widthPixels, dm.heightPixels,
                dm.widthPixels, dm.heightPixels);
        mSharedPrefs = Utilities.getPrefs(this);
        mHandler = new Launcher$54(this);
        mAppWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
        galleryPick = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                new GalleryResultCallback(this));
        osPhotoPick = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(),
                new PhotoResultCallback(this));

        setContentView(R.layout.launcher);
        mRootLayout = findViewById(R.id.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mFingerEffect = new com.tortadex.finger.FingerEffectView(this);
        mDragLayer.addView(mFingerEffect, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWorkspaceBackground = findViewById(R.id.workspace_bg);
        mWorkspaceHeaderBackground = findViewById(R.id.workspace_header_bg);
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.mLauncher = this;
        mWorkspace.setOnLongClickListener(new TitleLongClickListener(this));
        mHotseat = findViewById(R.id.hotseat);
        mHotseat.setup(this);
        mAppsCustomizeTabHost = findViewById(R.id.apps_customize_pane);
        mAppsCustomizeContent = findViewById(R.id.apps_customize_pane_content);
        mOverviewPanel = findViewById(R.id.overview_panel);
        mWidgetsView = findViewById(R.id.widgets_view);
        mWidgetsView.setup(this);
        findViewById(R.id.widget_button).setOnClickListener(new Launcher$41(this, 0));
        findViewById(R.id.settings_button).setOnClickListener(new Launcher$41(this, 1));
        findViewById(R.id.wallpaper_button).setOnClickListener(new Launcher$38(this, 1));
        findViewById(R.id.all_apps_button).setOnClickListener(new Launcher$41(this, 2));
        mOverviewDragPageTip = findViewById(R.id.overview_drag_page_tip);
        mWorkspace.mPageIndicator = findViewById(R.id.page_indicator);
        findViewById(R.id.tidy_button).setOnClickListener(this::showTidyPopup);
        View homePage = findViewById(R.id.home_page_button);
        View hidePage = findViewById(R.id.hide_page_button);
        homePage.setOnClickListener(new Launcher$48(this, homePage, hidePage));
        hidePage.setOnClickListener(new Launcher$23(this, hidePage, 3));
        findViewById(R.id.delete_page_button).setOnClickListener(v -> mWorkspace.removeCurrentPage());
        mDragController = new DragController(this);
        mDragController.addDropTarget(mWorkspace);
        IntentFilter badgeFilter = new IntentFilter(getPackageName() + ShowBadgeListenerService.ACTION_SUFFIX);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBadgeReceiver, badgeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBadgeReceiver, badgeFilter);
        }
        IntentFilter drawerFilter = new IntentFilter(getPackageName() + ".customSort");
        drawerFilter.addAction("action_refresh_library");
        ContextCompat.registerReceiver(this, mCustomSortReceiver, drawerFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mAppLibrary = findViewById(R.id.app_library);
        findViewById(R.id.home_search_bar).setOnClickListener(new Launcher$39(this, 2));
        mWorkspace.getViewTreeObserver().addOnDrawListener(new Launcher$52(this));
        mWorkspace.post(new Launcher$6(this, 0));

        new Launcher$8(this).execute();
        LauncherModel.runOnWorkerThread(new Launcher$2());
        mModel.startLoader();
        if (SettingData.getIsFirstRunWelcome(this)) {
            showTermsView();
        }
        com.welrovan.os14.notificationtoolbar.NotificationToolbarReceiver.update(this);
    }

    /** The notification toolbar's All apps slot brings the launcher up with the drawer open. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(com.welrovan.os14.notificationtoolbar.NotificationToolbarReceiver.EXTRA_ALL_APPS, false)) {
            showAllApps(true, true);
        }
    }

    /** First run: the welcome terms cover the home screen until they are agreed (LauncherModelActionListener). */
    void showTermsView() {
        mDragLayer.setVisibility(View.INVISIBLE);
        mRootLayout.addView(new LauncherLoadingTermsView(this, null));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAppWidgetHost.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppWidgetHost.stopListening();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBadgeReceiver);
        unregisterReceiver(mCustomSortReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        View searchBar = findViewById(R.id.home_search_bar);
        searchBar.setVisibility(SettingData.getShowSearchBar(this) ? View.VISIBLE : View.GONE);
        searchBar.setBackgroundColor(SettingData.getSearchBarColor(this));
        View decor = getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(SettingData.getDesktopStatusDarkIcon(this) ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : ui);
        if (!SettingData.getIsFirstRunWelcome(this) && SettingData.getIsShowTeachingView(this) && !isShowTeachingView) {
            mWorkspace.post(new Launcher$6(this, 2));
        }
        ArrayList<Runnable> callbacks = new ArrayList<>(mBindOnResumeCallbacks);
        mBindOnResumeCallbacks.clear();
        for (Runnable r : callbacks) {
            r.run();
        }
        startOverlayStrip();
    }

    /** Puts up the pull-down strip (OverlayService) once drawing over apps is allowed; asks again if it was withdrawn. */
    void startOverlayStrip() {
        com.welrovan.os14.notificationtoolbar.OverlayService overlay = com.welrovan.os14.notificationtoolbar.OverlayService.instance;
        if (android.provider.Settings.canDrawOverlays(this)) {
            startService(new Intent(this, com.welrovan.os14.notificationtoolbar.OverlayService.class));
        } else if (overlay != null && overlay.controlCenterPanel != null) {
            new MaterialAlertDialogBuilder(this).setTitle(R.string.permission_denied_notice)
                    .setPositiveButton(R.string.settings, new app.controlcenter.panel.PermissionDialogClickListener(new app.ui.ControlCenterHolder(overlay.controlCenterPanel), 0))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public BadgeDataProvider getBadgeDataProvider() {
        return LauncherAppState.getInstance(this).getBadgeDataProvider();
    }

    public DragController getDragController() {
        return mDragController;
    }

    public SharedPreferences getSharedPrefs() {
        return mSharedPrefs;
    }

    // Accessors the inner classes use

    public static DragLayer accessDragLayer(Launcher launcher) {
        return launcher.mDragLayer;
    }

    public static DragLayer dragLayerOf(Launcher launcher) {
        return launcher.mDragLayer;
    }

    public static DragLayer getDragLayer(Launcher launcher) {
        return launcher.mDragLayer;
    }

    public static ImageView accessFolderIconImageView(Launcher launcher) {
        return launcher.mFolderIconImageView;
    }

    public static AnimatorSet accessStateAnimation(Launcher launcher) {
        return launcher.mStateAnimation;
    }

    public static AnimatorSet getStateAnimation(Launcher launcher) {
        return launcher.mStateAnimation;
    }

    public static AppVerifier getAppVerifyer(Launcher launcher) {
        return launcher.mVerifier;
    }

    public static AppVerifier getVerifier(Launcher launcher) {
        return launcher.mVerifier;
    }

    public static Runnable getFirstDrawRunnable(Launcher launcher) {
        return launcher.mFirstDrawRunnable;
    }

    public static ViewGroup getGuideContainer(Launcher launcher) {
        return launcher.mDragLayer;
    }

    public static ViewGroup getRootLayout(Launcher launcher) {
        return launcher.mRootLayout;
    }

    public static ItemInfo getPendingAddInfo(Launcher launcher) {
        return launcher.mPendingAddInfo;
    }

    public static AppWidgetProviderInfo getPendingWidgetInfo(Launcher launcher) {
        return launcher.mPendingAddWidgetInfo;
    }

    public static SharedPreferences getPrefs(Launcher launcher) {
        return launcher.mSharedPrefs;
    }

    public static boolean[] getTidyState(Launcher launcher) {
        return launcher.mTidyState;
    }

    public static int getUnreadCount(Launcher launcher) {
        return launcher.mUnreadCount;
    }

    public static ArrayList<String> getUpdatedPackages(Launcher launcher) {
        return launcher.mUpdatedPackages;
    }

    public static AppWidgetHost getWidgetHost(Launcher launcher) {
        return launcher.mAppWidgetHost;
    }

    public static WorkspaceBackgroundView getWorkspaceBackground(Launcher launcher) {
        return launcher.mWorkspaceBackground;
    }

    public static View getWorkspaceHeaderBackground(Launcher launcher) {
        return launcher.mWorkspaceHeaderBackground;
    }

    public static View getAttachedView(Launcher launcher) {
        return launcher.mAttachedView;
    }

    public static IconCache iconCacheOf(Launcher launcher) {
        return launcher.mIconCache;
    }

    public static int getClickCount() {
        return sClickCount;
    }

    public static void setClickCount(int count) {
        sClickCount = count;
    }

    public static void setLocaleConfiguration(Launcher$LocaleConfiguration configuration) {
        sLocaleConfiguration = configuration;
    }

    /** Saves the current locale; a changed locale or network clears the icon cache. */
    public static void onLocaleConfigurationLoaded(Launcher launcher) {
        android.content.res.Configuration config = launcher.getResources().getConfiguration();
        Launcher$LocaleConfiguration saved = sLocaleConfiguration;
        String locale = config.locale.toString();
        if (saved == null || !locale.equals(saved.locale) || config.mcc != saved.mcc || config.mnc != saved.mnc) {
            try (DataOutputStream out = new DataOutputStream(launcher.openFileOutput("launcher.preferences", MODE_PRIVATE))) {
                out.writeUTF(locale);
                out.writeInt(config.mcc);
                out.writeInt(config.mnc);
            } catch (IOException ignored) {
            }
            if (saved != null) {
                launcher.mIconCache.flush();
            }
        }
    }

    // Binding (LauncherModel$Callbacks)

    @Override
    public void startBinding() {
        mWorkspaceLoading = true;
        mWorkspace.removeAllWorkspaceScreens();
        mHotseat.resetLayout();
    }

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (long id : orderedScreenIds) {
            mWorkspace.insertNewWorkspaceScreen(id);
        }
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons) {
        for (int i = start; i < end && i < items.size(); i++) {
            ItemInfo item = items.get(i);
            if (item instanceof ShortcutInfo) {
                mWorkspace.addInScreen(createShortcut((ShortcutInfo) item), item.container, item.screenId,
                        item.cellX, item.cellY, 1, 1);
            } else if (item instanceof FolderInfo) {
                FolderIcon icon = FolderIcon.fromInfo(this, (FolderInfo) item);
                mWorkspace.addInScreen(icon, item.container, item.screenId, item.cellX, item.cellY, 1, 1);
                if (item.spanX == 4) {
                    // A folder saved as expanded comes back at its 4x1 or 4x2 size.
                    icon.expandFolder(item.spanY == 1 ? 0 : 1);
                }
            }
        }
    }

    /** The icon view of a shortcut; a tap launches it. */
    View createShortcut(ShortcutInfo info) {
        BubbleTextView view = new BubbleTextView(this);
        view.applyFromShortcutInfo(info, mIconCache);
        view.setTextVisibility(!SettingData.getDesktopHideIconLabel(this));
        view.setShadowsEnabled(SettingData.getDesktopEnableFontShadows(this));
        view.setTag(info);
        view.setOnClickListener(this);
        view.setOnLongClickListener(mWorkspace.mStartDragOnLongClick);
        return view;
    }

    @Override
    public void bindFolders(LongArrayMap<FolderInfo> folders) {
    }

    @Override
    public void bindAppWidget(LauncherAppWidgetInfo info) {
        android.view.View view;
        if (info.itemType == 5) {
            view = new LauncherKKWidgetHost(this).createView(this, info.appWidgetId, info, info.id);
        } else {
            AppWidgetProviderInfo provider = AppWidgetManager.getInstance(this).getAppWidgetInfo(info.appWidgetId);
            view = provider == null ? null : mAppWidgetHost.createView(this, info.appWidgetId, provider);
        }
        if (view == null) {
            return;
        }
        view.setTag(info);
        view.setOnLongClickListener(mWorkspace.mStartDragOnLongClick);
        mWorkspace.addInScreen(view, info.container, info.screenId, info.cellX, info.cellY, info.spanX, info.spanY);
    }

    @Override
    public void finishBindingItems(boolean upgradePath) {
        if (waitUntilResume(new Launcher$102(this, upgradePath))) {
            return;
        }
        mWorkspaceLoading = false;
        mWorkspace.requestLayout();
        onFinishBindingItems();
    }

    public void onFinishBindingItems() {
        runDeferredWork();
        mHandler.post(new Launcher$12(this, 0));
        mHandler.post(new SettingsDeferredRunnable(this, 1));
        LauncherModel.runOnWorkerThread(new ThemeDataLoaderRunnable(this, 0));
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mDrawerShowApps = new ArrayList<>(apps);
        mAppsCustomizeContent.setApps(mDrawerShowApps);
        refreshAppLibrary();
    }

    @Override
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
                              ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps) {
        if (newScreens != null) {
            bindScreens(newScreens);
        }
        if (addNotAnimated != null) {
            bindItems(addNotAnimated, 0, addNotAnimated.size(), false);
        }
        if (addAnimated != null) {
            bindItems(addAnimated, 0, addAnimated.size(), true);
        }
        if (addedApps != null) {
            mDrawerShowApps.addAll(addedApps);
            mAppsCustomizeContent.setApps(mDrawerShowApps);
            refreshAppLibrary();
            packagesChanged(addedApps);
        }
    }

    /** Puts a bind off until the activity resumes; true when it was put off. */
    boolean waitUntilResume(Runnable run) {
        if (mPaused) {
            mBindOnResumeCallbacks.remove(run);
            mBindOnResumeCallbacks.add(run);
            return true;
        }
        return false;
    }

    /** Records the packages of changed apps and rebinds what depends on them (the widget list). */
    private void packagesChanged(ArrayList<AppInfo> apps) {
        for (AppInfo app : apps) {
            if (app.componentName != null && !mUpdatedPackages.contains(app.componentName.getPackageName())) {
                mUpdatedPackages.add(app.componentName.getPackageName());
            }
        }
        mHandler.post(new Launcher$13(this, 0));
    }

    @Override
    public void bindAppsUpdated(ArrayList<AppInfo> apps) {
        packagesChanged(apps);
        final HashSet<ComponentName> updated = new HashSet<>();
        for (AppInfo app : apps) {
            updated.add(app.componentName);
        }
        mWorkspace.mapOverItems(true, (view, info) -> {
            if (info instanceof ShortcutInfo && view instanceof BubbleTextView && info.getIntent() != null
                    && updated.contains(info.getIntent().getComponent())) {
                ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) info, mIconCache);
            }
        });
    }

    @Override
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> appInfos, boolean packageRemoved) {
        if (waitUntilResume(new Launcher$105(this, packageNames, appInfos, packageRemoved))) {
            return;
        }
        final ArrayList<View> removed = new ArrayList<>();
        mWorkspace.mapOverItems(true, (view, info) -> {
            Intent intent = info.getIntent();
            if (intent != null && intent.getComponent() != null
                    && packageNames.contains(intent.getComponent().getPackageName())) {
                removed.add(view);
            }
        });
        for (View view : removed) {
            mWorkspace.removeWorkspaceItem(view);
        }
        for (AppInfo app : appInfos) {
            mDrawerShowApps.removeIf(a -> a.componentName.equals(app.componentName));
        }
        mAppsCustomizeContent.setApps(mDrawerShowApps);
        refreshAppLibrary();
        packagesChanged(appInfos);
    }

    public void bindCommonItems(ArrayList<ComponentName> commonFavorite) {
        if (commonFavorite.isEmpty()) {
            // No dock apps: the common apps are the installed ones of the ranked list.
            LauncherModel.runOnWorkerThread(new AppRankLoaderRunnable(this, 1));
            return;
        }
        LauncherModel.sCommonAppsCN.clear();
        LauncherModel.sCommonAppsCN.addAll(commonFavorite);
    }

    public void bindIOSCommonApps() {
        bindCommonItems(LauncherProvider.mCommonFavorite);
    }

    public void bindPackagesUpdated(ArrayList<String> packages) {
        mUpdatedPackages.clear();
        notifyWidgetProvidersChanged();
    }

    public static void afterPackagesBound(Launcher launcher) {
        launcher.mWorkspace.requestLayout();
    }

    public void bindWidgetsModel(WidgetsModel model) {
        mWidgetsModel = model;
        if (mWidgetsView != null) {
            mWidgetsView.addWidgets(model);
        }
    }

    public void notifyWidgetProvidersChanged() {
        if (mWidgetsModel != null) {
            bindWidgetsModel(mWidgetsModel);
        }
    }

    // Clicks

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) tag;
            Intent intent = new Intent(info.intent);
            int[] pos = new int[2];
            v.getLocationOnScreen(pos);
            intent.setSourceBounds(new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(v, intent, info.user);
        } else if (v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        }
    }

    /** Launches after a short press-scale of the icon; Launcher$60 starts the activity at its end. */
    void startActivitySafely(View v, Intent intent, UserHandleCompat user) {
        if (isAppLock(this, intent.getComponent())) {
            return;
        }
        boolean normalStart = user == null || user.equals(UserHandleCompat.myUserHandle());
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f));
        anim.setDuration(SCALE_ANIMATION_DELAYED);
        anim.addListener(new Launcher$60(this, normalStart, intent, user));
        anim.start();
    }

    /** Scales a dock icon down while pressed and back on release. */
    public static void onclickScaleAnimation(Launcher launcher, View view, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float scale = action == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(SCALE_ANIMATION_DELAYED).start();
        }
    }

    /** Locked apps are the ones the user hid behind the lock pattern. */
    public static boolean isAppLock(Launcher launcher, ComponentName component) {
        return component != null && SettingData.getCommonLockHiddenApp(launcher)
                && SettingData.getHideAppsJson(launcher).contains(component.getPackageName());
    }

    // States and transitions

    public void showAllApps(boolean animated, boolean resetListToTop) {
        if (mState == STATE_APPS || mAppsCustomizeTabHost == null) {
            return;
        }
        mState = STATE_APPS;
        mAppsCustomizeContent.refreshAppsViewAfterChangeSort();
        ObjectAnimator anim = ObjectAnimator.ofFloat(mAppsCustomizeTabHost, "alpha", 0f, 1f);
        anim.setDuration(animated ? 300L : 0L);
        anim.addListener(new Launcher$60(this, mAppsCustomizeTabHost, mWorkspace, animated));
        mStateAnimation = new AnimatorSet();
        mStateAnimation.play(anim);
        if (animated) {
            // The drawer is laid out (still clear) first; Launcher$76 starts the fade after its next draw.
            mAppsCustomizeTabHost.setAlpha(0f);
            mAppsCustomizeTabHost.setVisibility(View.VISIBLE);
            mAppsCustomizeTabHost.post(new Launcher$76(this, mStateAnimation, mAppsCustomizeTabHost, 1f, mWorkspace, animated));
            return;
        }
        dispatchOnLauncherTransitionStart(mWorkspace, animated, false);
        mStateAnimation.start();
    }

    /** Back leaves the app drawer for the home screen. */
    @Override
    public void onBackPressed() {
        if (mWidgetsView.getVisibility() == View.VISIBLE) {
            mWidgetsView.setVisibility(View.GONE);
            return;
        }
        if (mOpenFolder != null) {
            closeFolder$2();
            return;
        }
        if (mAppLibrary.getVisibility() == View.VISIBLE) {
            OSAppLibraryLayout.handleClick(mAppLibrary);
            return;
        }
        if (mState == STATE_APPS) {
            finishAnimation(this);
            afterAppsCustomizeHidden(this);
            onReturnToWorkspace(this);
            return;
        }
        super.onBackPressed();
    }

    public static void onReturnToWorkspace(Launcher launcher) {
        launcher.mState = STATE_WORKSPACE;
        launcher.mWorkspace.setVisibility(View.VISIBLE);
    }

    public static void afterAppsCustomizeHidden(Launcher launcher) {
        if (launcher.mAppsCustomizeTabHost != null) {
            launcher.mAppsCustomizeTabHost.setVisibility(View.GONE);
            launcher.mAppsCustomizeContent.removeAllViews();
        }
    }

    public static void finishAnimation(Launcher launcher) {
        if (launcher.mStateAnimation != null) {
            launcher.mStateAnimation.end();
            launcher.mStateAnimation = null;
        }
    }

    public void dispatchOnLauncherTransitionStart(View v, boolean animated, boolean toWorkspace) {
        v.setLayerType(animated ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, null);
    }

    public void dispatchOnLauncherTransitionEnd(View v, boolean animated, boolean toWorkspace) {
        v.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public static void updateTransitionProgress(Launcher launcher, View v, float progress) {
        v.setAlpha(progress);
    }

    public static void applyViewScale(Launcher launcher, View v, float scale) {
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

    public void enterSpringLoadedDragMode() {
        mState = Workspace.STATE_OVERVIEW;
        mWorkspace.enterOverviewMode(true);
    }

    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, boolean extendedDelay) {
        mWorkspace.postDelayed(() -> {
            mWorkspace.exitOverviewMode(mWorkspace.mCurrentPage, true);
            mState = STATE_WORKSPACE;
        }, extendedDelay ? 1000L : 300L);
    }

    // Folders

    /** Opens the folder over the home screen, grown out of its icon; its cell keeps a leave-behind meanwhile. */
    public void openFolder(FolderIcon folderIcon) {
        if (mOpenFolder != null) {
            return;
        }
        mOpenFolder = folderIcon.mFolder;
        if (mOpenFolder.getParent() == null) {
            mDragLayer.addView(mOpenFolder);
        }
        CellLayout cell = cellLayoutOf(folderIcon);
        if (cell != null) {
            cell.mFolderLeaveBehindCell[0] = folderIcon.mInfo.cellX;
            cell.mFolderLeaveBehindCell[1] = folderIcon.mInfo.cellY;
            cell.invalidate();
        }
        mOpenFolder.setVisibility(View.VISIBLE);
        mOpenFolder.bringToFront();
        mOpenFolder.animateOpen();
    }

    private static CellLayout cellLayoutOf(View v) {
        ViewParent p = v.getParent();
        return p instanceof CellLayout ? (CellLayout) p
                : p != null && p.getParent() instanceof CellLayout ? (CellLayout) p.getParent() : null;
    }

    public Folder getOpenFolder() {
        return mOpenFolder;
    }

    public void closeCurrentFolder() {
        closeFolder$2();
    }

    /** Shrinks the open folder back into its icon; Launcher$61 shows the icon again at the end. */
    public void closeFolder$2() {
        if (mOpenFolder != null) {
            FolderIcon icon = mOpenFolder.mFolderIcon;
            ViewGroup container = cellLayoutOf(icon);
            mOpenFolder.animateClosed(new Launcher$61(this, icon, container != null ? container : (ViewGroup) icon.getParent()));
            mOpenFolder = null;
        }
    }

    /** Puts a picture of the folder icon over it while the folder shrinks into its place. */
    public void copyFolderIconToImage(FolderIcon folderIcon) {
        if (mFolderIconImageView == null) {
            mFolderIconImageView = new ImageView(this);
        }
        if (mFolderIconImageView.getParent() == null) {
            mDragLayer.addView(mFolderIconImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (folderIcon.getWidth() > 0 && folderIcon.getHeight() > 0) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(folderIcon.getWidth(), folderIcon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            folderIcon.draw(new android.graphics.Canvas(b));
            mFolderIconImageView.setImageBitmap(b);
        }
        int[] icon = new int[2];
        int[] origin = new int[2];
        folderIcon.getLocationInWindow(icon);
        mDragLayer.getLocationInWindow(origin);
        mFolderIconImageView.setTranslationX(icon[0] - origin[0]);
        mFolderIconImageView.setTranslationY(icon[1] - origin[1]);
    }

    /** The expanded-folder settings came back: show that folder at the size picked there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUPER_FOLDER && resultCode == RESULT_OK && data != null) {
            FolderIcon icon = findFolderIcon(mWorkspace, data.getIntExtra("folder_id", -1));
            if (icon != null) {
                icon.expandFolder(data.getIntExtra("spanY", 1) == 1 ? 0 : 1);
            }
        }
        if (requestCode == REQUEST_ADD_APPS_TO_FOLDER && resultCode == RESULT_OK && data != null) {
            ArrayList<AppInfo> apps = new ArrayList<>();
            String picked = data.getStringExtra(ABCChoseAppsActivity.EXTRA_JSON);
            for (AppInfo app : mModel.mBgAllAppsList.data) {
                if (picked.contains("\"" + app.componentName.getPackageName() + "\"")) {
                    apps.add(app);
                }
            }
            ArrayList<Integer> folderIds = new ArrayList<>();
            folderIds.add((int) mPendingAddInfo.container);
            ArrayList<ArrayList<AppInfo>> folderApps = new ArrayList<>();
            folderApps.add(apps);
            LauncherModel.runOnWorkerThread(new Launcher$4(this, folderIds, folderApps));
        }
        if (requestCode == REQUEST_BIND_APPWIDGET || requestCode == REQUEST_CREATE_APPWIDGET) {
            int appWidgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mPendingAppWidgetId)
                    : mPendingAppWidgetId;
            if (resultCode != RESULT_OK) {
                new Launcher$51(this, appWidgetId).start();
                new Launcher$15(this, resultCode).run();
            } else if (requestCode == REQUEST_BIND_APPWIDGET) {
                completeAddAppWidget(appWidgetId);
            } else {
                AppWidgetHostView view = mAppWidgetHost.createView(this, appWidgetId, mPendingAddWidgetInfo);
                new Launcher$14(appWidgetId, resultCode, view, this).run();
            }
        }
        if (requestCode == 616 && resultCode == RESULT_OK && data != null
                && data.getIntExtra(SettingChooseActivity.EXTRA_CHOICE, -1) == 0) {
            new Launcher$26(this, 0).run();
        }
        if (requestCode == 16 && resultCode == RESULT_OK && data != null && mEditItemInfo != null) {
            EditItemInfo.setEditingIcon(mEditItemInfo, data.getParcelableExtra("data"));
            EditItemInfo.setIconChanged(mEditItemInfo, true);
            mWorkspace.post(new Workspace$4(mWorkspace, 3));
        }
    }

    private static FolderIcon findFolderIcon(View v, long id) {
        if (v instanceof FolderIcon && ((FolderIcon) v).mInfo.id == id) {
            return (FolderIcon) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            FolderIcon icon = findFolderIcon(((ViewGroup) v).getChildAt(i), id);
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }

    /** Opens the app chooser; the picked apps go into the folder (Launcher$4 on the worker thread). */
    public void requestAddAppsToFolder(FolderInfo info) {
        mPendingAddInfo.container = info.id;
        ABCChoseAppsActivity.startActivityForJsonResult(this, "[]", String.valueOf(info.title), REQUEST_ADD_APPS_TO_FOLDER);
    }

    /** Puts the picked apps into the folder at its next free ranks and cells, saves them as its items and shows them. */
    public void addAppsToFolder(FolderInfo folder, java.util.List apps, boolean animate) {
        if (folder == null) {
            return;
        }
        int countX = SettingData.getMaxFolderGridColumn(this);
        int nextRank = folder.contents.stream().mapToInt(i -> i.rank + 1).max().orElse(0);
        for (Object app : apps) {
            ShortcutInfo item = app instanceof ShortcutInfo ? (ShortcutInfo) app : new ShortcutInfo((AppInfo) app);
            item.rank = nextRank++;
            folder.add(item);
            LauncherModel.addItemToDatabase(this, item, folder.id, 0, item.rank % countX, item.rank / countX);
        }
        View icon = mWorkspace.getFolderIconForId((int) folder.id);
        if (icon instanceof FolderIcon) {
            ((FolderIcon) icon).mFolder.bind(folder);
            icon.invalidate();
        }
    }

    public boolean removeToolboxTip() {
        return false;
    }

    public Cling showFirstRunFoldersCling() {
        return null;
    }

    // Widgets and shortcuts from a drop

    public void preparePendingAddInfo(long screenId) {
        mPendingAddInfo.container = LauncherModel.CONTAINER_DESKTOP;
        mPendingAddInfo.screenId = screenId;
    }

    public void addAppWidgetFromDrop(PendingAddWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
        mPendingAddInfo.container = container;
        mPendingAddInfo.screenId = screenId;
        mPendingAddInfo.cellX = cell[0];
        mPendingAddInfo.cellY = cell[1];
        mPendingAddInfo.spanX = span[0];
        mPendingAddInfo.spanY = span[1];
        for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(this).getInstalledProviders()) {
            if (provider.provider.equals(info.componentName)) {
                mPendingAddWidgetInfo = provider;
            }
        }
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.componentName)) {
            completeAddAppWidget(appWidgetId);
        } else {
            mPendingAppWidgetId = appWidgetId;
            startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.componentName), REQUEST_BIND_APPWIDGET);
        }
    }

    /** A bound widget goes through its configure step, when it has one, before it is placed. */
    private void completeAddAppWidget(int appWidgetId) {
        if (mPendingAddWidgetInfo != null && mPendingAddWidgetInfo.configure != null) {
            mPendingAppWidgetId = appWidgetId;
            startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .setComponent(mPendingAddWidgetInfo.configure)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId), REQUEST_CREATE_APPWIDGET);
            return;
        }
        AppWidgetHostView view = mAppWidgetHost.createView(this, appWidgetId, mPendingAddWidgetInfo);
        new Launcher$14(appWidgetId, -1, view, this).run();
    }

    /** A row of the widget list: the widget goes to the first free cells of the current page. */
    public void addWidgetFromList(LauncherAppWidgetInfo entry) {
        PendingAddWidgetInfo pending = new PendingAddWidgetInfo(entry);
        if (entry.itemType == 4) {
            for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(this).getInstalledProviders()) {
                if (provider.provider.equals(entry.providerName)) {
                    pending.spanX = pending.minSpanX = Math.max(1, provider.minWidth / Math.max(1, mDeviceProfile.cellWidthPx));
                    pending.spanY = pending.minSpanY = Math.max(1, provider.minHeight / Math.max(1, mDeviceProfile.cellHeightPx));
                }
            }
        }
        mWidgetsView.setVisibility(View.GONE);
        mWorkspace.exitOverviewMode(-1, false);
        mState = STATE_WORKSPACE;
        if (!Workspace.hasSpaceForWidget(mWorkspace, pending.spanX, pending.spanY, pending.minSpanX, pending.minSpanY)) {
            android.widget.Toast.makeText(this, R.string.out_of_space, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        new Workspace$19(mWorkspace, pending, pending, LauncherModel.CONTAINER_DESKTOP,
                mWorkspace.getScreenIdForPageIndex(mWorkspace.mCurrentPage)).run();
    }

    public void addKKWidgetFromDrop(PendingAddKKWidgetInfo info, long container, long screenId, int[] cell, int[] span) {
        preparePendingAddInfo(screenId);
        mPendingAddInfo.container = container;
        mPendingAddInfo.cellX = cell[0];
        mPendingAddInfo.cellY = cell[1];
        mPendingAddInfo.spanX = span[0];
        mPendingAddInfo.spanY = span[1];
        mWorkspace.mPendingAddKKWidgetInfo = info;
    }

    public static void addWidgetToScreen(Launcher launcher, int appWidgetId, long container, long screenId,
                                         AppWidgetHostView view, AppWidgetProviderInfo provider) {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(appWidgetId, provider.provider);
        info.spanX = Math.max(1, provider.minWidth / Math.max(1, launcher.mDeviceProfile.cellWidthPx));
        info.spanY = Math.max(1, provider.minHeight / Math.max(1, launcher.mDeviceProfile.cellHeightPx));
        LauncherModel.addItemToDatabase(launcher, info, container, screenId,
                launcher.mPendingAddInfo.cellX, launcher.mPendingAddInfo.cellY);
        view.setTag(info);
        view.setOnLongClickListener(launcher.mWorkspace.mStartDragOnLongClick);
        launcher.mWorkspace.addInScreen(view, container, screenId, info.cellX, info.cellY, info.spanX, info.spanY);
    }

    public void processShortcutFromDrop(ComponentName componentName, long container, long screenId, int[] cell) {
        preparePendingAddInfo(screenId);
        mPendingAddInfo.container = container;
        mPendingAddInfo.cellX = cell[0];
        mPendingAddInfo.cellY = cell[1];
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(componentName);
        startActivityForResult(intent, 1);
    }

    // Dialog answers

    /** The calendar widget asks for its permission with code 3002; a refusal offers the app's settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The widget that asked (the calendar widgets) shows its data once access is granted.
        if (mPermissionReqBaseView != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPermissionReqBaseView.updateData();
            mPermissionReqBaseView = null;
        }
        if (requestCode == 3002 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new MaterialAlertDialogBuilder(this).setMessage(R.string.permission_denied_notice)
                    .setPositiveButton(R.string.settings, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DismissOnlyListener(0)).show();
        }
    }

    public static void onConfirmDialogClick(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void onLauncherDialogClick(Launcher launcher, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onLongClickDialogConfirm(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
        launcher.mWorkspace.enterOverviewMode(true);
    }

    public static void onPermissionDialogConfirm(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
        launcher.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", launcher.getPackageName(), null)));
    }

    public static void onUsageAccessDialogConfirm(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
        launcher.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public static void handleConfirmClick(Launcher launcher) {
        launcher.closeCurrentFolder();
    }

    public static void onImagePicked(Launcher launcher, Uri uri) {
        new GalleryResultCallback(launcher).onActivityResult(uri);
    }

    // Tasks

    public static void runTask(Launcher launcher, Runnable r) {
        launcher.mHandler.post(r);
    }

    public static void postLauncherRunnable(Launcher launcher, Runnable r) {
        if (launcher.mWorkspaceLoading) {
            launcher.mBindOnResumeCallbacks.add(r);
        } else {
            launcher.mWorkspace.post(r);
        }
    }

    /** Runs the work that was put off until the first frame and the bind were done. */
    public static void runDeferredWork() {
        ArrayList<Runnable> work;
        synchronized (sDeferredWork) {
            work = new ArrayList<>(sDeferredWork);
            sDeferredWork.clear();
        }
        for (Runnable r : work) {
            r.run();
        }
    }

    public static void updateUnreadCount(Launcher launcher, String packageName, int count) {
        launcher.mUnreadCount = count;
        launcher.mWorkspace.invalidate();
    }

    public static void tidyIcons(Launcher launcher, boolean withRarelyUsed) {
        SettingData.setTidyIconWithRarely(launcher, withRarelyUsed);
        launcher.mWorkspace.tidyByShakeLeftUp();
    }

    /** Tidy from overview: the rarely-used choice (Launcher$21), the tidy button (Launcher$23 kind 0) and A-Z arrange (Launcher$26). */
    void showTidyPopup(View anchor) {
        View content = getLayoutInflater().inflate(R.layout.tidy_popup, null);
        android.widget.CheckBox rarely = content.findViewById(R.id.tidy_with_rarely);
        rarely.setOnCheckedChangeListener(new Launcher$21(this, rarely));
        android.widget.PopupWindow popup = new android.widget.PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener tidy = new Launcher$23(this, rarely, 0);
        content.findViewById(R.id.tidy_confirm).setOnClickListener(v -> {
            tidy.onClick(v);
            popup.dismiss();
        });
        content.findViewById(R.id.tidy_arrange).setOnClickListener(v -> {
            popup.dismiss();
            new Launcher$26(this, 3).run();
        });
        popup.showAtLocation(mDragLayer, android.view.Gravity.CENTER, 0, 0);
    }

    public static void prepareArrange(Launcher launcher) {
        launcher.mTidyState[0] = false;
        launcher.mWorkspace.stripEmptyScreens(false);
    }

    public void addBlurWorkspace(int alpha) {
        mWorkspace.setAlpha(1f - alpha / 255f);
    }

    public void hideNotificationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void showWidgetsView(boolean animated) {
        if (mWidgetsView != null) {
            LauncherModel.runOnWorkerThread(new LauncherModelWidgetsTask(mModel, true, this));
            mState = Workspace.STATE_OVERVIEW;
            mWidgetsView.setVisibility(View.VISIBLE);
            mWidgetsView.bringToFront();
        }
    }

    /** The search page opens on the apps used in the last day, newest first; reading them needs usage access. */
    public void setRecentAppsToSearchPage() {
        AppOpsManager ops = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        if (ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName())
                != AppOpsManager.MODE_ALLOWED) {
            new MaterialAlertDialogBuilder(this).setMessage(R.string.usage_access_notice)
                    .setPositiveButton(R.string.settings, new UsageAccessClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DismissOnlyListener(0)).show();
            return;
        }
        long now = System.currentTimeMillis();
        List<UsageStats> stats = DrawableUnwrapper.queryUsageStats(
                (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE), now - DateUtils.DAY_IN_MILLIS, now);
        stats.sort((a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
        SearchActivity.recentPackages.clear();
        for (UsageStats usage : stats) {
            if (!SearchActivity.recentPackages.contains(usage.getPackageName())) {
                SearchActivity.recentPackages.add(usage.getPackageName());
            }
        }
    }

    /** The teaching overlay over the home screen: its steps (app.teaching) run in turn; a tap dismisses it. */
    public void showTeachingView() {
        isShowTeachingView = true;
        SettingData.setIsShowTeachingView(this, false);
        com.welrovan.os14.blurfilter.TeachingView teaching = new com.welrovan.os14.blurfilter.TeachingView(this);
        teaching.setOnClickListener(new app.ui.ClickHandler(teaching, 12));
        getGuideContainer(this).addView(teaching);
        new app.teaching.TeachingDelayRunnable(teaching, 1).run();
    }

    /** Once, when the teaching overlay ends: the home page's gestures; a tap closes it (Launcher$47). */
    public void showGestureGuide() {
        if (mSharedPrefs.getBoolean("gesture_guide_shown", false)) {
            return;
        }
        mSharedPrefs.edit().putBoolean("gesture_guide_shown", true).apply();
        com.welrovan.os14.launcher.guide.HomePageGestureGuide guide = new com.welrovan.os14.launcher.guide.HomePageGestureGuide(this);
        guide.setOnCloseListener(new Launcher$47(this, guide, null));
        getGuideContainer(this).addView(guide);
    }

    /** The search page the settings chose: Google's web search, else the launcher's own search screen. */
    @Override
    public boolean onSearchRequested() {
        Intent web = new Intent(Intent.ACTION_WEB_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ("google_search_page".equals(SettingData.getDesktopSearchPage(this))
                && web.resolveActivity(getPackageManager()) != null) {
            startActivity(web);
        } else {
            SearchActivity.startSearchActivity(this, true, false);
        }
        return true;
    }

    public void startVoice() {
        try {
            startActivity(new Intent("android.speech.action.WEB_SEARCH").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException ignored) {
        }
    }

    /** The blurred wallpaper that widget backgrounds (BlurDrawable2) draw from. */
    public app.blur.BlurWallpaperLoader mBlurWallpaperProvider;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mBlurWallpaperProvider = app.blur.BlurWallpaperLoader.getInstance(base);
    }

    /** A compose widget's gallery pick: the picked image goes through AnimatorHolder kind 10 to the callback. */
    @Override
    public void pickImageFile(com.welrovan.os14.launcher.widget.GalleryPickCallback callback) {
        components.ComponentState state = components.ComponentRegistry.activityStates.get(this);
        if (state == null) {
            state = new components.ComponentState();
            components.ComponentRegistry.activityStates.put(this, state);
        }
        state.galleryCallback = callback;
        getActivityResultRegistry().register("compose_widget_pick", new ActivityResultContracts.PickVisualMedia(),
                new app.clicks.AnimatorHolder(this, 10)).launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    // App Library

    private OSAppLibraryLayout mAppLibrary;
    private float mSwipeStartY;
    private long mSwipeStartTime;

    /** A quick upward swipe on the home screen opens the App Library or the drawer, as the library setting says. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mFingerEffect.onTouch(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mSwipeStartY = ev.getY();
            mSwipeStartTime = ev.getEventTime();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mState == STATE_WORKSPACE
                && mSwipeStartY - ev.getY() > getResources().getDisplayMetrics().heightPixels / 4f
                && ev.getEventTime() - mSwipeStartTime < 500 && SettingData.getSwipeUpOpenAppLibraryOrDrawer(this)) {
            if (SettingData.getGuestureSwipeUp(this) == 17) {
                mAppLibrary.setVisibility(View.VISIBLE);
                mAppLibrary.bringToFront();
                OSAppLibraryLayout.postTask(mAppLibrary, new Folder$9(new LauncherModel$1$1(mAppLibrary), 12));
            } else if (SettingData.getGuestureSwipeUp(this) == 4) {
                showAllApps(true, false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The App Library's folders: one per app category ("Other" for the rest), in title order. */
    void refreshAppLibrary() {
        if (mAppLibrary == null) {
            return;
        }
        java.util.HashMap<Long, FolderInfo> folders = new java.util.HashMap<>();
        LauncherModel.sAppLibraryFolders.clear();
        for (AppInfo app : mDrawerShowApps) {
            int category = android.content.pm.ApplicationInfo.CATEGORY_UNDEFINED;
            try {
                category = getPackageManager().getApplicationInfo(app.componentName.getPackageName(), 0).category;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            long id = 1000 + category;
            FolderInfo folder = folders.get(id);
            if (folder == null) {
                folder = new FolderInfo();
                folder.id = id;
                folder.setTitle(category == android.content.pm.ApplicationInfo.CATEGORY_UNDEFINED
                        ? getString(R.string.library_other) : android.content.pm.ApplicationInfo.getCategoryTitle(this, category));
                folders.put(id, folder);
                LauncherModel.sAppLibraryFolders.put(id, folder);
            }
            folder.add(new ShortcutInfo(app));
        }
        ArrayList<java.util.Map.Entry<Long, FolderInfo>> order = new ArrayList<>(folders.entrySet());
        java.util.Collections.sort(order, new LauncherModelSortComparator(2));
        if (mAppLibrary.getVisibility() == View.VISIBLE) {
            new LauncherModelCallbackTask(mAppLibrary, folders, order).run();
        } else {
            OSAppLibraryLayout.updateLibrary(mAppLibrary, folders, order);
        }
    }

    /** Set while the home screen is in the edit mode a long press opened. */
    public boolean isLongClickEditMode;
    EditItemInfo mEditItemInfo;

    public EditItemInfo getEditItemInfo() {
        return mEditItemInfo;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public final DockGesturesInfo dockGesturesInfo = new DockGesturesInfo(this);
}
