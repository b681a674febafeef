package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.welrovan.os14.launcher.compat.LauncherActivityInfoCompat;
import com.welrovan.os14.launcher.compat.LauncherAppsCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The favorites database behind content://com.welrovan.os14.launcher.settings/: the items of the
 * home screen (favorites) and the order of its screens (workspaceScreens). The desktop_ tables
 * are used instead when all apps is disabled.
 */
public class LauncherProvider extends ContentProvider {
    private static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;

    public static String TABLE_FAVORITES = "favorites";
    public static String TABLE_WORKSPACE_SCREENS = "workspaceScreens";
    /** The id of the built-in system folder; -1 while there is none. */
    public static long S_SYSTEM_FOLDER_ID = -1;
    /** The components of the apps in the dock as last loaded. */
    public static final ArrayList<ComponentName> mCommonFavorite = new ArrayList<>();

    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        LauncherAppState.setLauncherProvider(this);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        SqlArguments args = new SqlArguments(uri, null, null);
        return TextUtils.isEmpty(args.where) ? "vnd.android.cursor.dir/" + args.table : "vnd.android.cursor.item/" + args.table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(args.table);
        Cursor result = qb.query(mOpenHelper.getWritableDatabase(), projection, args.where, args.args, null, null, sortOrder);
        result.setNotificationUri(getContext().getContentResolver(), uri);
        return result;
    }

    private long insertRow(SQLiteDatabase db, String table, ContentValues values) {
        long id = db.insert(table, null, values);
        if (id >= 0) {
            mOpenHelper.noteId(table, id);
        }
        return id;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        SqlArguments args = new SqlArguments(uri, null, null);
        long rowId = insertRow(mOpenHelper.getWritableDatabase(), args.table, initialValues);
        if (rowId < 0) {
            return null;
        }
        notifyListeners(uri);
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SqlArguments args = new SqlArguments(uri, null, null);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (insertRow(db, args.table, value) < 0) {
                    return 0;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyListeners(uri);
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        int count = mOpenHelper.getWritableDatabase().delete(args.table, args.where, args.args);
        if (count > 0) {
            notifyListeners(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        int count = mOpenHelper.getWritableDatabase().update(args.table, values, args.where, args.args);
        if (count > 0) {
            notifyListeners(uri);
        }
        return count;
    }

    private void notifyListeners(Uri uri) {
        if (!"false".equals(uri.getQueryParameter("notify"))) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /** Closes the database, as Restore desktop does before it copies a backup over the file. */
    @Override
    public void shutdown() {
        mOpenHelper.close();
    }

    public long generateNewItemId() {
        return mOpenHelper.generateNewItemId();
    }

    public long generateNewScreenId() {
        return mOpenHelper.generateNewScreenId();
    }

    /** The apps placed in the favorites table, in screen and cell order. */
    public static ArrayList<AppInfo> getFavoritedApps(Context context, IconCache iconCache) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        Cursor c = context.getContentResolver().query(LauncherSettings$Favorites.CONTENT_URI, new String[]{"intent"},
                "itemType = ?", new String[]{"0"}, "container, screen, cellY, cellX");
        if (c == null) {
            return apps;
        }
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
        try {
            while (c.moveToNext()) {
                String intentUri = c.getString(0);
                if (intentUri == null) {
                    continue;
                }
                LauncherActivityInfoCompat info = launcherApps.resolveActivity(Intent.parseUri(intentUri, 0),
                        UserHandleCompat.myUserHandle());
                if (info != null) {
                    apps.add(new AppInfo(info, UserHandleCompat.myUserHandle(), iconCache));
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return apps;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        private long mMaxItemId = -1;
        private long mMaxScreenId = -1;

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String favorites : new String[]{"favorites", "desktop_favorites"}) {
                db.execSQL("CREATE TABLE " + favorites + " ("
                        + "_id INTEGER PRIMARY KEY,"
                        + "title TEXT,"
                        + "intent TEXT,"
                        + "container INTEGER,"
                        + "screen INTEGER,"
                        + "cellX INTEGER,"
                        + "cellY INTEGER,"
                        + "spanX INTEGER,"
                        + "spanY INTEGER,"
                        + "itemType INTEGER,"
                        + "appWidgetId INTEGER NOT NULL DEFAULT -1,"
                        + "appWidgetProvider TEXT,"
                        + "icon BLOB,"
                        + "rank INTEGER NOT NULL DEFAULT 0,"
                        + "modified INTEGER NOT NULL DEFAULT 0"
                        + ");");
            }
            for (String screens : new String[]{"workspaceScreens", "desktop_workspaceScreens"}) {
                db.execSQL("CREATE TABLE " + screens + " ("
                        + "_id INTEGER PRIMARY KEY,"
                        + "screenRank INTEGER,"
                        + "modified INTEGER NOT NULL DEFAULT 0"
                        + ");");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        private long maxId(String[] tables) {
            long max = 0;
            SQLiteDatabase db = getWritableDatabase();
            for (String table : tables) {
                Cursor c = db.rawQuery("SELECT MAX(_id) FROM " + table, null);
                if (c.moveToNext()) {
                    max = Math.max(max, c.getLong(0));
                }
                c.close();
            }
            return max;
        }

        synchronized long generateNewItemId() {
            if (mMaxItemId < 0) {
                mMaxItemId = maxId(new String[]{"favorites", "desktop_favorites"});
            }
            return ++mMaxItemId;
        }

        synchronized long generateNewScreenId() {
            if (mMaxScreenId < 0) {
                mMaxScreenId = maxId(new String[]{"workspaceScreens", "desktop_workspaceScreens"});
            }
            return ++mMaxScreenId;
        }

        /** Keeps the id counters past ids that callers chose themselves. */
        synchronized void noteId(String table, long id) {
            if (table.endsWith("avorites")) {
                if (mMaxItemId >= 0) {
                    mMaxItemId = Math.max(mMaxItemId, id);
                }
            } else if (mMaxScreenId >= 0) {
                mMaxScreenId = Math.max(mMaxScreenId, id);
            }
        }
    }

    /** The table of a content uri, and the row its id names, as a where clause with arguments. */
    private static class SqlArguments {
        final String table;
        final String where;
        final String[] args;

        SqlArguments(Uri url, String where, String[] args) {
            table = url.getPathSegments().get(0);
            if (url.getPathSegments().size() == 1) {
                this.where = where;
                this.args = args;
            } else {
                String id = url.getPathSegments().get(1);
                this.where = TextUtils.isEmpty(where) ? "_id = ?" : "_id = ? AND (" + where + ")";
                ArrayList<String> all = new ArrayList<>();
                all.add(id);
                if (args != null) {
                    all.addAll(Arrays.asList(args));
                }
                this.args = all.toArray(new String[0]);
            }
        }
    }

    /** The id generateNewItemId will hand out next, without taking it. */
    public long getNextNewItemId() {
        synchronized (mOpenHelper) {
            long next = mOpenHelper.generateNewItemId();
            mOpenHelper.mMaxItemId = next - 1;
            return next;
        }
    }
}
