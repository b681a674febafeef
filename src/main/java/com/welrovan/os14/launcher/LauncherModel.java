package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.android.wallpaper.module.PetalParticle;
import com.welrovan.os14.launcher.compat.LauncherActivityInfoCompat;
import com.welrovan.os14.launcher.compat.LauncherAppsCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.LongArrayMap;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

/**
 * The home screen's model: loads the items of the favorites database and the installed apps,
 * places apps that are not on the home screen yet, keeps both in step with package changes and
 * hands the results to the launcher through its callbacks.
 */
public class LauncherModel extends BroadcastReceiver {
    static final String TAG = "Launcher.Model";
    static final long CONTAINER_DESKTOP = -100L;
    static final long CONTAINER_HOTSEAT = -101L;

    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");

    static {
        sWorkerThread.start();
    }

    static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /** Guards sBgDataModel and the other loaded lists. */
    public static final Object sBgLock = new Object();
    public static final PetalParticle sBgDataModel = new PetalParticle();
    /** Icons stored in the database, by item, to compare with the icons loaded later. */
    public static final HashMap<Object, byte[]> sBgDbIconCache = new HashMap<>();
    /** Components of the frequently used apps. */
    public static final ArrayList<ComponentName> sCommonAppsCN = new ArrayList<>();
    public static final LongArrayMap<FolderInfo> sAppLibraryFolders = new LongArrayMap<>();

    private final LauncherAppState mApp;
    private final Object mLock = new Object();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IconCache mIconCache;
    public final AllAppsList mBgAllAppsList;
    public boolean mAllAppsLoaded;
    private WeakReference<LauncherModel$Callbacks> mCallbacks = new WeakReference<>(null);

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
        mBgAllAppsList = new AllAppsList(iconCache);
    }

    public void initialize(LauncherModel$Callbacks callbacks) {
        synchronized (mLock) {
            mCallbacks = new WeakReference<>(callbacks);
        }
    }

    public static WeakReference getCallbacksRef(LauncherModel model) {
        return model.mCallbacks;
    }

    public static Object getLock(LauncherModel model) {
        return model.mLock;
    }

    public static LauncherAppState getApp(LauncherModel model) {
        return model.mApp;
    }

    public static Comparator<Object> getAppNameComparator() {
        return new LauncherModelTitleComparator(Collator.getInstance());
    }

    static void runOnWorkerThread(Runnable r) {
        if (sWorkerThread.getThreadId() == android.os.Process.myTid()) {
            r.run();
        } else {
            sWorker.post(r);
        }
    }

    public static void runOnMainThread(LauncherModel model, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            model.mHandler.post(r);
        }
    }

    /** Runs r on the main thread if the given callbacks are still the registered ones. */
    private void bind(final LauncherModel$Callbacks callbacks, final BindStep step) {
        if (callbacks == null) {
            return;
        }
        runOnMainThread(this, () -> {
            if (callbacks == mCallbacks.get()) {
                step.bind(callbacks);
            }
        });
    }

    /** Every page binds in one pass here, so what remains after it is the work the launcher put off until then. */
    public void bindRemainingSynchronousPages() {
        runOnMainThread(this, Launcher::runDeferredWork);
    }

    private interface BindStep {
        void bind(LauncherModel$Callbacks callbacks);
    }

    private static LauncherProvider provider(Context context) {
        if (LauncherAppState.getLauncherProvider() == null) {
            context.getContentResolver().getType(LauncherSettings$Favorites.CONTENT_URI);
        }
        return LauncherAppState.getLauncherProvider();
    }

    // Loading

    /** Loads the home screen and the app list on the worker thread, then binds them. */
    public void startLoader() {
        runOnWorkerThread(this::loadAndBind);
    }

    private void loadAndBind() {
        Context context = mApp.getContext();
        loadWorkspace(context);
        loadAllApps(context);
        final LauncherModel$Callbacks callbacks = mCallbacks.get();
        final ArrayList<Long> screens;
        final ArrayList<ItemInfo> items;
        final LongArrayMap<FolderInfo> folders;
        final ArrayList<LauncherAppWidgetInfo> widgets;
        final HashSet<ComponentName> placed = new HashSet<>();
        synchronized (sBgLock) {
            screens = new ArrayList<>(sBgDataModel.workspaceScreens);
            items = new ArrayList<>(sBgDataModel.workspaceItems);
            folders = sBgDataModel.folders.clone();
            widgets = new ArrayList<>(sBgDataModel.appWidgets);
            for (ItemInfo item : sBgDataModel.itemsIdMap) {
                Intent intent = item.getIntent();
                if (intent != null && intent.getComponent() != null) {
                    placed.add(intent.getComponent());
                }
            }
        }
        final ArrayList<AppInfo> apps = new ArrayList<>(mBgAllAppsList.data);
        bind(callbacks, c -> {
            c.startBinding();
            c.bindScreens(screens);
            c.bindItems(items, 0, items.size(), false);
            c.bindFolders(folders);
            for (LauncherAppWidgetInfo widget : widgets) {
                c.bindAppWidget(widget);
            }
            c.finishBindingItems(false);
            c.bindAllApplications(apps);
        });
        ArrayList<AppInfo> unplaced = new ArrayList<>();
        for (AppInfo app : apps) {
            if (!placed.contains(app.componentName)) {
                unplaced.add(app);
            }
        }
        if (!unplaced.isEmpty()) {
            addAndBindAddedWorkspaceApps(context, unplaced, null);
        }
    }

    private void loadWorkspace(Context context) {
        ContentResolver cr = context.getContentResolver();
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
        ArrayList<Long> stale = new ArrayList<>();
        synchronized (sBgLock) {
            sBgDataModel.clear();
            sBgDbIconCache.clear();
            LauncherProvider.mCommonFavorite.clear();
            sBgDataModel.workspaceScreens.addAll(loadWorkspaceScreensDb(context).values());
            Cursor c = cr.query(LauncherSettings$Favorites.CONTENT_URI, null, null, null, null);
            if (c == null) {
                return;
            }
            try {
                while (c.moveToNext()) {
                    ItemInfo item = readItem(c, launcherApps);
                    if (item == null) {
                        stale.add(c.getLong(c.getColumnIndexOrThrow("_id")));
                        continue;
                    }
                    sBgDataModel.itemsIdMap.put(item.id, item);
                    if (item instanceof FolderInfo) {
                        FolderInfo folder = findOrMakeFolder(item.id);
                        folder.copyFrom(item);
                        sBgDataModel.itemsIdMap.put(item.id, folder);
                        item = folder;
                    }
                    if (isHiddenApp(context, item.getIntent())) {
                        continue;
                    }
                    if (item instanceof LauncherAppWidgetInfo) {
                        sBgDataModel.appWidgets.add((LauncherAppWidgetInfo) item);
                    } else if (item.container == CONTAINER_DESKTOP || item.container == CONTAINER_HOTSEAT) {
                        sBgDataModel.workspaceItems.add(item);
                        Intent intent = item.getIntent();
                        if (item.container == CONTAINER_HOTSEAT && intent != null && intent.getComponent() != null) {
                            LauncherProvider.mCommonFavorite.add(intent.getComponent());
                        }
                    } else {
                        findOrMakeFolder(item.container).add((ShortcutInfo) item);
                    }
                }
            } finally {
                c.close();
            }
        }
        for (long id : stale) {
            cr.delete(LauncherSettings$Favorites.getContentUri(id), null, null);
        }
    }

    private FolderInfo findOrMakeFolder(long id) {
        FolderInfo folder = sBgDataModel.folders.get(id);
        if (folder == null) {
            folder = new FolderInfo();
            folder.id = id;
            sBgDataModel.folders.put(id, folder);
        }
        return folder;
    }

    /** Makes the item of a favorites row; null for an app that is no longer installed. */
    private ItemInfo readItem(Cursor c, LauncherAppsCompat launcherApps) {
        int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
        ItemInfo item;
        if (itemType == 0 || itemType == 1) {
            ShortcutInfo info = new ShortcutInfo();
            String intentUri = c.getString(c.getColumnIndexOrThrow("intent"));
            try {
                info.intent = intentUri == null ? null : Intent.parseUri(intentUri, 0);
            } catch (URISyntaxException e) {
                return null;
            }
            byte[] icon = c.getBlob(c.getColumnIndexOrThrow("icon"));
            if (itemType == 0) {
                LauncherActivityInfoCompat activity = info.intent == null ? null
                        : launcherApps.resolveActivity(info.intent, info.user);
                if (activity == null) {
                    return null;
                }
                mIconCache.getTitleAndIcon(info, activity.getComponentName(), activity, info.user, false);
                info.componentName = activity.getComponentName();
                info.firstInstallTime = activity.getFirstInstallTime();
            } else if (icon != null) {
                info.setIcon(BitmapFactory.decodeByteArray(icon, 0, icon.length));
            }
            if (icon != null) {
                sBgDbIconCache.put(info, icon);
            }
            item = info;
        } else if (itemType == 4 || itemType == 5) {
            String provider = c.getString(c.getColumnIndexOrThrow("appWidgetProvider"));
            item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")),
                    provider == null ? null : ComponentName.unflattenFromString(provider));
        } else {
            item = new FolderInfo();
        }
        item.itemType = itemType;
        item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        item.container = c.getLong(c.getColumnIndexOrThrow("container"));
        item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
        item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
        item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
        item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
        item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
        item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
        String title = c.getString(c.getColumnIndexOrThrow("title"));
        if (itemType != 0 || item.title == null) {
            item.title = title;
        }
        return item;
    }

    private void loadAllApps(Context context) {
        UserHandleCompat user = UserHandleCompat.myUserHandle();
        mBgAllAppsList.clear();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(context).getActivityList(null, user)) {
            if (!isHiddenApp(context, new Intent().setComponent(info.getComponentName()))) {
                mBgAllAppsList.add(new AppInfo(info, user, mIconCache));
            }
        }
        mBgAllAppsList.added.clear();
        mAllAppsLoaded = true;
    }

    /** Apps the user hid (Settings, Hide apps) stay off the home screen and the drawer; their places are kept. */
    static boolean isHiddenApp(Context context, Intent intent) {
        return intent != null && intent.getComponent() != null
                && SettingData.getHideAppsJson(context).contains("\"" + intent.getComponent().getPackageName() + "\"");
    }

    /**
     * Gives each app that is not on the home screen yet the next free cell, from the last screen
     * on, making a new screen when none is left, saves it and binds the added items.
     */
    void addAndBindAddedWorkspaceApps(final Context context, final ArrayList<? extends ItemInfo> workspaceApps,
                                      final ArrayList<AppInfo> allAppsApps) {
        runOnWorkerThread(new LauncherModelLoadTask(this, context, allAppsApps, workspaceApps, mCallbacks.get()));
    }

    /** The first free 1x1 cell on the desktop screens from index start on, as (screen id, {x, y}). */
    public static Pair<Long, int[]> findNextAvailableIconSpace(int start, Context context, ArrayList<Long> screens) {
        DeviceProfile grid = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile();
        int countX = (int) grid.numColumns;
        int countY = (int) grid.numRows;
        synchronized (sBgLock) {
            for (int i = Math.max(0, start); i < screens.size(); i++) {
                long screenId = screens.get(i);
                boolean[][] occupied = new boolean[countX][countY];
                for (ItemInfo item : sBgDataModel.itemsIdMap) {
                    if (item.container != CONTAINER_DESKTOP || item.screenId != screenId) {
                        continue;
                    }
                    for (int x = Math.max(0, item.cellX); x < Math.min(countX, item.cellX + Math.max(1, item.spanX)); x++) {
                        for (int y = Math.max(0, item.cellY); y < Math.min(countY, item.cellY + Math.max(1, item.spanY)); y++) {
                            occupied[x][y] = true;
                        }
                    }
                }
                for (int y = 0; y < countY; y++) {
                    for (int x = 0; x < countX; x++) {
                        if (!occupied[x][y]) {
                            return new Pair<>(screenId, new int[]{x, y});
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Whether the favorites hold an item with this title and intent. */
    public static boolean shortcutExists(Context context, String title, Intent intent) {
        Cursor c = context.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, new String[]{"_id"},
                "title = ? and intent = ?", new String[]{title, intent.toUri(0)}, null);
        if (c == null) {
            return false;
        }
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    // The database

    /** Screen ids by rank. */
    public static TreeMap<Integer, Long> loadWorkspaceScreensDb(Context context) {
        TreeMap<Integer, Long> screens = new TreeMap<>();
        Cursor c = context.getContentResolver().query(LauncherSettings$WorkspaceScreens.CONTENT_URI, null, null, null, null);
        if (c == null) {
            return screens;
        }
        try {
            while (c.moveToNext()) {
                screens.put(c.getInt(c.getColumnIndexOrThrow("screenRank")), c.getLong(c.getColumnIndexOrThrow("_id")));
            }
        } finally {
            c.close();
        }
        return screens;
    }

    /** Saves the screen order: each screen's rank is its index. */
    public static void updateWorkspaceScreenOrder(Context context, ArrayList<Long> screens) {
        ArrayList<Long> screensCopy = new ArrayList<>(screens);
        runOnWorkerThread(new LauncherModelUpdateScreensTask(context.getContentResolver(),
                LauncherSettings$WorkspaceScreens.CONTENT_URI, screensCopy));
    }

    /** Gives the item a new id and place, adds it to the loaded lists and inserts its row. */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        item.id = provider(context).generateNewItemId();
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(context, values);
        values.put("_id", item.id);
        final ContentResolver cr = context.getContentResolver();
        synchronized (sBgLock) {
            sBgDataModel.itemsIdMap.put(item.id, item);
            if (item instanceof FolderInfo) {
                sBgDataModel.folders.put(item.id, (FolderInfo) item);
            }
            if (item instanceof LauncherAppWidgetInfo) {
                sBgDataModel.appWidgets.add((LauncherAppWidgetInfo) item);
            } else if (container == CONTAINER_DESKTOP || container == CONTAINER_HOTSEAT) {
                sBgDataModel.workspaceItems.add(item);
            }
        }
        runOnWorkerThread(() -> cr.insert(LauncherSettings$Favorites.CONTENT_URI, values));
    }

    /** Writes the item's place, size and content to its row. */
    public static void updateItemInDatabase(Context context, final ItemInfo item) {
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(context, values);
        final ContentResolver cr = context.getContentResolver();
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        runOnWorkerThread(() -> {
            cr.update(LauncherSettings$Favorites.getContentUri(item.id), values, null, null);
            updateItemArrays(item.id, item, stackTrace);
        });
    }

    /** Puts the item in or out of the top-level list after its container changed. */
    public static void updateItemArrays(long itemId, ItemInfo item, StackTraceElement[] stackTrace) {
        synchronized (sBgLock) {
            ItemInfo modelItem = sBgDataModel.itemsIdMap.get(itemId);
            if (modelItem != null && modelItem != item) {
                Log.w(TAG, "item " + item + " differs from the loaded " + modelItem);
            }
            if (item instanceof LauncherAppWidgetInfo) {
                return;
            }
            boolean topLevel = item.container == CONTAINER_DESKTOP || item.container == CONTAINER_HOTSEAT;
            if (topLevel && !sBgDataModel.workspaceItems.contains(item)) {
                sBgDataModel.workspaceItems.add(item);
            } else if (!topLevel) {
                sBgDataModel.workspaceItems.remove(item);
            }
        }
    }

    /** Deletes the item's row and drops it from the loaded lists, with a widget's own stored data (Launcher$66 kind 2). */
    public static void deleteItemFromDatabase(Context context, final ItemInfo item) {
        runOnWorkerThread(new Launcher$66(context.getContentResolver(), LauncherSettings$Favorites.getContentUri(item.id),
                context, item, null));
    }

    /** Forgets a deleted folder's own settings: its expanded-folder background. */
    public static void removeFolderKey(Context context, FolderInfo folder) {
        prefs.IconStore.getInstance(context).remove("folder_expand_pref", "folder_bg_" + folder.id);
    }

    /**
     * Forgets the gesture saved for a deleted item. Gestures are saved for the whole home screen
     * (SettingData's pref_guesture_* keys), never for one item, so there is none to remove.
     */
    public static void checkRemoveSmallGuestureSave(Context context, long itemId) {
    }

    /** Deletes a folder and every item inside it. */
    public static void deleteFolderContentsFromDatabase(Context context, final FolderInfo info) {
        final ContentResolver cr = context.getContentResolver();
        runOnWorkerThread(() -> {
            cr.delete(LauncherSettings$Favorites.getContentUri(info.id), null, null);
            cr.delete(LauncherSettings$Favorites.CONTENT_URI, "container = ?", new String[]{String.valueOf(info.id)});
            synchronized (sBgLock) {
                sBgDataModel.itemsIdMap.remove(info.id);
                sBgDataModel.folders.remove(info.id);
                sBgDataModel.workspaceItems.remove(info);
                for (ShortcutInfo child : info.contents) {
                    sBgDataModel.itemsIdMap.remove(child.id);
                    sBgDbIconCache.remove(child);
                }
            }
        });
    }

    // Package changes

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        int op;
        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_ADDED:
                op = replacing ? LauncherModel$PackageUpdatedTask.OP_UPDATE : LauncherModel$PackageUpdatedTask.OP_ADD;
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                if (replacing) {
                    return;
                }
                op = LauncherModel$PackageUpdatedTask.OP_REMOVE;
                break;
            case Intent.ACTION_PACKAGE_CHANGED:
                op = LauncherModel$PackageUpdatedTask.OP_UPDATE;
                break;
            default:
                return;
        }
        runOnWorkerThread(new LauncherModel$PackageUpdatedTask(this, op, new String[]{packageName},
                UserHandleCompat.myUserHandle()));
    }

    /** Applies a package change to the app list and the home screen (on the worker thread). */
    void applyPackageUpdate(int op, String[] packages, UserHandleCompat user) {
        Context context = mApp.getContext();
        for (String pkg : packages) {
            if (op == LauncherModel$PackageUpdatedTask.OP_ADD) {
                mBgAllAppsList.addPackage(context, pkg, user);
            } else if (op == LauncherModel$PackageUpdatedTask.OP_UPDATE) {
                mBgAllAppsList.updatePackage(context, pkg, user);
            } else {
                mBgAllAppsList.removePackage(pkg, user);
            }
        }
        final ArrayList<AppInfo> added = new ArrayList<>(mBgAllAppsList.added);
        final ArrayList<AppInfo> removed = new ArrayList<>(mBgAllAppsList.removed);
        final ArrayList<AppInfo> modified = new ArrayList<>(mBgAllAppsList.modified);
        mBgAllAppsList.added.clear();
        mBgAllAppsList.removed.clear();
        mBgAllAppsList.modified.clear();
        final LauncherModel$Callbacks callbacks = mCallbacks.get();
        if (!added.isEmpty()) {
            addAndBindAddedWorkspaceApps(context, added, added);
        }
        if (!modified.isEmpty()) {
            bind(callbacks, c -> c.bindAppsUpdated(modified));
        }
        if (op == LauncherModel$PackageUpdatedTask.OP_REMOVE || !removed.isEmpty()) {
            HashSet<String> removedPackages = new HashSet<>();
            for (AppInfo app : removed) {
                removedPackages.add(app.componentName.getPackageName());
            }
            ArrayList<ItemInfo> gone = new ArrayList<>();
            synchronized (sBgLock) {
                for (ItemInfo item : sBgDataModel.itemsIdMap) {
                    Intent intent = item.getIntent();
                    if (item.itemType == 0 && intent != null && intent.getComponent() != null
                            && removedPackages.contains(intent.getComponent().getPackageName())) {
                        gone.add(item);
                    }
                }
            }
            for (ItemInfo item : gone) {
                FolderInfo folder = sBgDataModel.folders.get(item.container);
                if (folder != null) {
                    folder.remove((ShortcutInfo) item, false);
                }
                deleteItemFromDatabase(context, item);
            }
            final ArrayList<String> packageNames = new ArrayList<>(removedPackages);
            bind(callbacks, c -> c.bindComponentsRemoved(packageNames, removed, true));
        }
    }

    private final com.welrovan.os14.launcher.mode.WidgetsModel mWidgetsModel = new com.welrovan.os14.launcher.mode.WidgetsModel();

    public static com.welrovan.os14.launcher.mode.WidgetsModel getWidgetsModel(LauncherModel model) {
        return model.mWidgetsModel;
    }

    public void bindWidgetsModel(LauncherModel$Callbacks callbacks, com.welrovan.os14.launcher.mode.WidgetsModel model) {
        runOnMainThread(this, new LauncherModelBindTask(this, callbacks, 0, model));
    }
}
