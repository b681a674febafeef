package com.bumptech.glide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lib.request.Request;
import com.umeng.analytics.MobclickAgent;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.theme.store.ThemeSearchMainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Helpers of the theme store and live wallpapers (theme folder, preferences, files, platform
 * checks); also the base of the particle generators.
 */
public abstract class f {

    /** The folder downloaded themes are unpacked into, ending in "/". */
    public static final String d_3 = FileUtil.getSDCardThemePath();

    /** The advertising id, once read. */
    public static String c;

    public static boolean C() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Whether ColorSpace, hardware bitmaps and built-in wallpaper drawables are there (O). */
    public static boolean D() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean F() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean G(String path) {
        return new File(path).exists();
    }

    /** Deletes a file. */
    public static boolean e(String path) {
        return new File(path).delete();
    }

    /** Deletes a folder with all it holds. */
    public static boolean f(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child.getPath());
            }
        }
        return file.delete();
    }

    public static SharedPreferences l(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void R(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** The breathing-light colors of the settings ("pref_breath_light_colors", ints joined by ";"). */
    public static int[] p(Context context) {
        String stored = l(context).getString("pref_breath_light_colors", "");
        if (stored.isEmpty()) {
            return new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        }
        String[] parts = stored.split(";");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            colors[i] = Integer.parseInt(parts[i]);
        }
        return colors;
    }

    /** Whether the user marked a live wallpaper as a favorite. */
    public static boolean q(Context context, String name) {
        return l(context).getBoolean("pref_live_wallpaper_favorite_" + name, false);
    }

    public static void f0(Context context, String name, boolean favorite) {
        l(context).edit().putBoolean("pref_live_wallpaper_favorite_" + name, favorite).apply();
    }

    /** Keeps the like count a live wallpaper had when last shown. */
    public static void h0(Context context, int likeCount, String name) {
        l(context).edit().putInt("pref_live_wallpaper_like_count_" + name, likeCount).apply();
    }

    /** The size level (0 small, 1 normal, 2 large) of a picture effect. */
    public static int s(Context context, String effectName) {
        return l(context).getInt("pref_picture_effect_size_" + effectName, 1);
    }

    /** The pictures chosen for a picture effect (files of picture_effect/NAME), or null. */
    public static String[] r(Context context, String effectName) {
        File[] files = new File(context.getFilesDir(), "picture_effect/" + effectName).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        Arrays.sort(files);
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        return paths;
    }

    /** Posts the bundle's entries as a form to url (a placeholder host goes to the local server). */
    public static void i(String url, Bundle bundle) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            form.add(key, value == null ? "" : value.toString());
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(Request.baseUrl(url)).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
        }
    }

    /** Opens the store search for "theme" or "wallpaper". */
    public static void i0(Activity activity, String type) {
        Intent intent = new Intent(activity, ThemeSearchMainActivity.class);
        intent.putExtra("search_type", type);
        activity.startActivityForResult(intent, ThemeSearchMainActivity.REQUEST_CODE);
    }

    /** Opens the app's page on the Play Store. */
    public static void j0(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Logs an analytics event about a package (sent nowhere: Umeng is a stand-in). */
    public static void O(Context context, String event, String packageName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("package", packageName);
        MobclickAgent.onEvent(context, event, map);
    }

    /** The display size of a video (rotation applied), read from uri or else from path. */
    public static Point y(Context context, Uri uri, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(path);
            }
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return rotation % 180 == 0 ? new Point(width, height) : new Point(height, width);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static <T> Lazy<T> K(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The feedback items of a JSON array; none for empty or malformed text. */
    public static java.util.ArrayList J(String json) {
        try {
            java.util.ArrayList list = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.ArrayList<feedback.FeedbackItem>>() { }.getType());
            return list != null ? list : new java.util.ArrayList();
        } catch (RuntimeException e) {
            return new java.util.ArrayList();
        }
    }

    /** A new particle of this generator's kind. */
    public abstract app.particle.Particle c(int[] textures, int[] widths, int[] heights);

    /** A new particle of group mode; by default the same as c. */
    public app.particle.Particle d(int[] textures, int[] widths, int[] heights, int mode, int[] extraValues) {
        return c(textures, widths, heights);
    }
}
