package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.weather.widget.WeatherData;
import com.weather.widget.WeatherLoader;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

/** Small helpers shared by many classes: collection checks, the clock and toasts. */
public final class e_2 {

    private e_2() {
    }

    /** Shows text as a toast of the given duration (0 short, 1 long); the caller shows it. */
    public static Toast A(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    public static void I(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static long t() {
        return System.currentTimeMillis();
    }

    /** Null or empty. */
    public static boolean w(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean x(Map map) {
        return map != null && !map.isEmpty();
    }

    public static boolean y(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The weather service address for the loader's city. */
    public static String B(WeatherLoader loader) {
        return com.weather.widget.WidgetWeatherActivity.serviceUrl(loader.cityCode);
    }

    /** Parses the cached weather JSON ({"city", "city_code", ...}); null when it is empty. */
    public static WeatherData C(String json) throws Exception {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject o = new JSONObject(json);
        WeatherData data = new WeatherData();
        data.locationName = o.optString("city");
        data.locationKey = o.optString("city_code");
        return data;
    }

    /**
     * Fetches the weather of a city from the service (blocking); null without a city or when the
     * request fails. The city of the given loader, if any, is kept on the result.
     */
    public static WeatherLoader D(String cityCode, WeatherLoader loader) {
        if (TextUtils.isEmpty(cityCode)) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    com.weather.widget.WidgetWeatherActivity.serviceUrl(cityCode)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                WeatherLoader result = WeatherLoader.fromJson(out.toString("UTF-8"));
                if (result != null && loader != null && !TextUtils.isEmpty(loader.city)) {
                    result.city = loader.city;
                }
                return result;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores whether the regular eye protection mode is on. */
    public static void G(Context context, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection_mode_regular", on).apply();
    }

    /** Stores the style chosen for a compose widget. */
    public static void H(Context context, int widgetId, String type) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_widget_type" + widgetId, type).apply();
    }

    /** Opens the preview of a theme. */
    public static void J(Context context, Serializable theme) {
        Intent intent = new Intent().setClassName(context, "com.welrovan.theme.store.ThemePreviewActivity");
        intent.putExtra("theme_data", theme);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A box blur of the given radius, into a new bitmap. */
    public static Bitmap i(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] dst = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                        int c = src[dy * w + dx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                dst[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return Bitmap.createBitmap(dst, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The end of the eye protection schedule, "H:mm". */
    public static String m(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time", "7:00");
    }

    /** Whether timed eye protection is on. */
    public static boolean p(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_protection_timing", false);
    }

    /** The start of the eye protection schedule, "H:mm". */
    public static String s(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time", "22:00");
    }

    /** The style stored for a compose widget by H; the first internal style when none is stored. */
    public static String u(Context context, int widgetId) {
        SharedPreferences prefs = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE);
        return prefs.getString("pref_widget_type" + widgetId, "internal_widget_1");
    }

    /**
     * Uploads the bitmap as a new GL texture and returns its id; size, when given, receives the
     * bitmap's width and height. Needs a current GL context.
     */
    public static int z(Bitmap bitmap, int[] size) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (size != null) {
            size[0] = bitmap.getWidth();
            size[1] = bitmap.getHeight();
        }
        return ids[0];
    }
}
