package com.bumptech.glide;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortadex.wallpaper.WallpaperItem;

import org.dmfs.rfc5545.Instance;
import org.dmfs.rfc5545.recur.StaticUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import sitedata.Website;

/**
 * Helpers of the recurrence filters (rule part values, instance fields), streams, bitmaps, the
 * search screen's lists and the favorite live wallpapers.
 */
public final class g {

    private g() {
    }

    public static int[] a(List<Integer> values) {
        return StaticUtils.ListToArray(values);
    }

    /** The index of value in array, or -1. */
    public static int a0(int value, int[] array) {
        return StaticUtils.linearSearch(array, value);
    }

    /** The hour of a packed instance. */
    public static int T(long instance) {
        return Instance.hour(instance);
    }

    public static int c0(long instance) {
        return Instance.month(instance);
    }

    public static int d0(long instance) {
        return Instance.minute(instance);
    }

    public static int n0(long instance) {
        return Instance.second(instance);
    }

    public static int B0(long instance) {
        return Instance.year(instance);
    }

    public static int n(long instance) {
        return Instance.dayOfMonth(instance);
    }

    /** Closes an input stream, ignoring errors and null. */
    public static void g(Closeable stream) {
        h(stream);
    }

    public static void h(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Rethrows the failure a coroutine resumed with. */
    public static void u0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The theme overlay of the app's Material alert dialogs. */
    public static int D(Context context) {
        return com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog;
    }

    /** The search screen's hot words, from their JSON array; empty when it does not parse. */
    public static ArrayList e0(String json) {
        ArrayList<String> words = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (JSONException e) {
            words.clear();
        }
        return words;
    }

    /** The search screen's top sites, from a JSON array of {title, url}; empty when it does not parse. */
    public static ArrayList f0(String json) {
        ArrayList<Website> sites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject site = array.getJSONObject(i);
                sites.add(new Website(site.optString("title"), site.optString("url")));
            }
        } catch (JSONException e) {
            sites.clear();
        }
        return sites;
    }

    /** The direction, in degrees, from (x1, y1) to (x2, y2). */
    public static float f(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** A copy scaled so that its longer side is size; null stays null. */
    public static Bitmap m(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** A mutable ARGB_8888 copy; null stays null. */
    public static Bitmap v0(Bitmap bitmap) {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The viscous-fluid curve of the fling scroller (scale 8, not normalised). */
    public static float x0(float x) {
        x *= 8.0f;
        if (x < 1.0f) {
            return x - (1.0f - (float) Math.exp(-x));
        }
        float start = 0.36787944117f;
        return start + (1.0f - (float) Math.exp(1.0f - x)) * (1.0f - start);
    }

    /** Opens the frame editor of a frame widget. */
    public static void s0(Context context, int widgetId, String framePath) {
        Intent intent = new Intent().setClassName(context, "com.widgetbox.lib.framewidget.FrameEditActivity");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.putExtra("frame_path", framePath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Where the local copy of a favorite live wallpaper goes. */
    public static String P(Context context, String name) {
        return new File(new File(context.getFilesDir(), "favorite_live_wallpapers"), name).getPath();
    }

    /** Adds a live wallpaper to the stored favorites (one entry a name). */
    public static void d(Context context, WallpaperItem item) {
        ArrayList<WallpaperItem> items = favorites(context);
        removeNamed(items, item.name);
        items.add(item);
        saveFavorites(context, items);
    }

    /** Takes a live wallpaper off the stored favorites and deletes its local copy. */
    public static void j0(Context context, WallpaperItem item) {
        ArrayList<WallpaperItem> items = favorites(context);
        removeNamed(items, item.name);
        saveFavorites(context, items);
        new File(P(context, item.name)).delete();
    }

    private static ArrayList<WallpaperItem> favorites(Context context) {
        String json = prefs(context).getString("favorites", null);
        ArrayList<WallpaperItem> items = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<WallpaperItem>>() { }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    private static void removeNamed(List<WallpaperItem> items, String name) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (name != null && name.equals(items.get(i).name)) {
                items.remove(i);
            }
        }
    }

    private static void saveFavorites(Context context, ArrayList<WallpaperItem> items) {
        prefs(context).edit().putString("favorites", new Gson().toJson(items)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("live_wallpaper_favorites", Context.MODE_PRIVATE);
    }

    /** Opens the detail pages of a wallpaper of the store's search results. */
    public static void t0(Context context, beans.WallpaperBean bean) {
        Intent intent = new Intent().setClassName(context, "com.welrovan.theme.store.WallpaperDetailPagerActivity");
        intent.putExtra("wallpaper_data", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
