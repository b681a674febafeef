package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/** Widget previews cached in a database, keyed by "component/size", with the package version they were made for. */
public class WidgetPreviewLoader {
    private static final String TABLE = "shortcut_and_widget_previews";
    /** Bitmaps of cancelled loads, kept to be drawn into again. */
    final Set<Bitmap> mUnusedBitmaps = Collections.newSetFromMap(new WeakHashMap<Bitmap, Boolean>());
    private final SQLiteOpenHelper mDb;

    public WidgetPreviewLoader(Context context) {
        mDb = new SQLiteOpenHelper(context, "widgetpreviews.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (componentName TEXT NOT NULL, size TEXT NOT NULL,"
                        + " version INTEGER NOT NULL DEFAULT 0, lastUpdated INTEGER NOT NULL DEFAULT 0,"
                        + " preview_bitmap BLOB, PRIMARY KEY (componentName, size))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** key is "component/size"; versions holds the package's version code and last update time. */
    void writeToDb(String key, long[] versions, Bitmap preview) {
        int split = key.lastIndexOf('/');
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        preview.compress(Bitmap.CompressFormat.PNG, 100, out);
        ContentValues values = new ContentValues();
        values.put("componentName", key.substring(0, split));
        values.put("size", key.substring(split + 1));
        values.put("version", versions[0]);
        values.put("lastUpdated", versions[1]);
        values.put("preview_bitmap", out.toByteArray());
        mDb.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    Bitmap readFromDb(String key, long[] versions) {
        int split = key.lastIndexOf('/');
        try (Cursor c = mDb.getReadableDatabase().query(TABLE, new String[]{"preview_bitmap"},
                "componentName = ? AND size = ? AND version = ? AND lastUpdated = ?",
                new String[]{key.substring(0, split), key.substring(split + 1), String.valueOf(versions[0]),
                        String.valueOf(versions[1])}, null, null, null)) {
            if (c.moveToNext()) {
                byte[] data = c.getBlob(0);
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
        return null;
    }

    /** Drops the previews of widgets that are no longer installed. */
    public void removeObsoletePreviews(ArrayList<?> widgets) {
        Set<String> keep = new HashSet<>();
        for (Object item : widgets) {
            if (item instanceof AppWidgetProviderInfo) {
                keep.add(((AppWidgetProviderInfo) item).provider.flattenToString());
            }
        }
        SQLiteDatabase db = mDb.getWritableDatabase();
        ArrayList<String> obsolete = new ArrayList<>();
        try (Cursor c = db.query(true, TABLE, new String[]{"componentName"}, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!keep.contains(c.getString(0))) {
                    obsolete.add(c.getString(0));
                }
            }
        }
        for (String component : obsolete) {
            db.delete(TABLE, "componentName = ?", new String[]{component});
        }
    }
}
