package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of wallpaper images the user saved (saved_wallpaper_images.db). */
public class SavedWallpaperDbHelper extends SQLiteOpenHelper {
    public SavedWallpaperDbHelper(Context context, int mode) {
        super(context, "saved_wallpaper_images.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (_id INTEGER PRIMARY KEY AUTOINCREMENT, image_path TEXT, saved_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
