package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.theme.list.LocalWallpaper;

import com.welrovan.os14.launcher.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The wallpaper store's folders on shared storage, its saved wallpapers and its favorites. */
public final class CacheDirs {
    private static final String PREFS = "wallpaper_favorites";
    /** Where downloaded wallpapers are kept. */
    public static String dir = FileUtil.getBasePath() + "/wallpaper/";
    /** Where previews of the downloaded wallpapers are kept. */
    public static String cacheDir = dir + ".cache/";
    /** The wallpaper store's config, as saved from its server. */
    public static String configFile = FileUtil.getBasePath() + "/wallpaper_config.json";
    /** The favorite wallpapers of this run. */
    public static final ArrayList<Object> items = new ArrayList<>();

    private CacheDirs() {
    }

    public static void init() {
        new File(dir).mkdirs();
        new File(cacheDir).mkdirs();
    }

    public static boolean deleteFile(String name) {
        return new File(dir, name).delete();
    }

    public static boolean deleteCachedFile(String name) {
        return new File(cacheDir, name).delete();
    }

    /** The saved wallpapers (path and file name), newest first. */
    public static ArrayList<LocalWallpaper> listWallpapers() {
        ArrayList<LocalWallpaper> wallpapers = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return wallpapers;
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                LocalWallpaper wallpaper = new LocalWallpaper();
                wallpaper.path = file.getPath();
                wallpaper.name = file.getName().substring(0, file.getName().lastIndexOf('.'));
                wallpapers.add(wallpaper);
            }
        }
        return wallpapers;
    }

    /** The saved config text, or null when none was saved. */
    public static String readWallpaperConfig() {
        try {
            return new String(Files.readAllBytes(new File(configFile).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String name) {
        return prefs(context).getBoolean(name, false);
    }

    public static boolean isFavorite(Context context, Object id) {
        return contains(context, String.valueOf(id));
    }

    public static void setFavoriteState(Context context, String name, boolean favorite) {
        prefs(context).edit().putBoolean(name, favorite).apply();
    }

    public static void addFavorite(Context context, Object item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public static void removeFavorite(Context context, Object item) {
        items.remove(item);
    }

    /** The wallpapers of a saved config: a JSON array of WallpaperDataBean objects. */
    public static ArrayList<beans.WallpaperDataBean> parseWallpapers(String json) {
        return new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<ArrayList<beans.WallpaperDataBean>>() { }.getType());
    }
}
