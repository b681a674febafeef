package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * The launcher's named preference files, opened once and kept in cache. Writes go through one editor per
 * file (kept in editors) and are applied at once; the default file is the app's default preferences.
 */
public final class IconStore {
    private static IconStore instance;
    public final Context context;
    public final HashMap cache = new HashMap();
    public final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    private IconStore(Context context) {
        this.context = context;
    }

    public static synchronized IconStore getInstance(Context context) {
        if (instance == null) {
            instance = new IconStore(context.getApplicationContext());
        }
        return instance;
    }

    public static IconStore forContext(Context context) {
        return getInstance(context);
    }

    public static String getPrefName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefsName(Context context) {
        return getPrefName(context);
    }

    public static String getScope(Context context) {
        return getPrefName(context);
    }

    public synchronized SharedPreferences prefs(String name) {
        SharedPreferences prefs = (SharedPreferences) cache.get(name);
        if (prefs == null) {
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            cache.put(name, prefs);
        }
        return prefs;
    }

    private synchronized SharedPreferences.Editor editor(String name) {
        SharedPreferences.Editor editor = editors.get(name);
        if (editor == null) {
            editor = prefs(name).edit();
            editors.put(name, editor);
        }
        return editor;
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    /** The stored string, or the string resource defResId when none is stored. */
    public String getString(int defResId, String name, String key) {
        return prefs(name).getString(key, context.getString(defResId));
    }

    public void putBoolean(String name, String key, boolean value) {
        editor(name).putBoolean(key, value).apply();
    }

    public void setBoolean(String name, String key, boolean value) {
        putBoolean(name, key, value);
    }

    public void putString(String name, String key, String value) {
        editor(name).putString(key, value).apply();
    }

    public void setString(String name, String key, String value) {
        putString(name, key, value);
    }

    public void putInt(int value, String name, String key) {
        editor(name).putInt(key, value).apply();
    }

    public void putLong(String name, long value, String key) {
        editor(name).putLong(key, value).apply();
    }

    public void remove(String name, String key) {
        editor(name).remove(key).apply();
    }

    public void removeKey(String name, String key) {
        remove(name, key);
    }

    /** Writes every pending edit to disk now. */
    public synchronized void commit() {
        for (SharedPreferences.Editor editor : editors.values()) {
            editor.commit();
        }
    }
}
