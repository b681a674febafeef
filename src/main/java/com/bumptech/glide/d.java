package com.bumptech.glide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.Executor;

import model.ThemeItem;

/** Helpers of the billing, theme store and widgets: purchase signatures, events, posts and files. */
public final class d {

    /**
     * The app's Google Play licence key (base64 X.509). The first commit does not hold it, so no
     * purchase signature verifies.
     */
    private static final String PUBLIC_KEY = "";

    private d() {
    }

    /** Controls chosen for the control center, each "component;". */
    public static void D(Context context, String controls) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_control_center_controls", controls).apply();
    }

    public static String t(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_control_center_controls", "");
    }

    /**
     * Opens a store theme: a theme app (no themeId) on its Play Store page, any other in the
     * theme detail screen.
     */
    public static void E(Context context, ThemeItem theme) {
        Intent intent;
        if (theme.themeId == null && !TextUtils.isEmpty(theme.packageName)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + theme.packageName));
        } else {
            intent = new Intent().setClassName(context, "com.welrovan.theme.store.ThemeDetailActivity");
            intent.putExtra("theme_data", theme);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ThemeStore", "No activity for " + intent);
        }
    }

    /**
     * Whether signedData was signed (SHA1withRSA) with the app's licence key. Missing data or
     * key fails; a malformed key throws IOException.
     */
    public static boolean G(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(PUBLIC_KEY)) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w("IABUtil/Security", "Signature verification failed: " + e);
            return false;
        }
    }

    /** Deletes a stored photo, given as a file path or a content uri. */
    public static void h(Context context, String path) {
        if (path.startsWith("content:")) {
            try {
                context.getContentResolver().delete(Uri.parse(path), null, null);
            } catch (Exception e) {
                Log.w("WidgetFiles", "Cannot delete " + path, e);
            }
        } else {
            new File(path).delete();
        }
    }

    /** Posts the bundle as a form to url on the executor (a new thread when null). */
    public static void i(String url, Bundle bundle, Executor executor) {
        Runnable post = () -> {
            try {
                f.i(url, bundle);
            } catch (IOException e) {
                Log.w("Post", "Post to " + url + " failed: " + e);
            }
        };
        if (executor != null) {
            executor.execute(post);
        } else {
            new Thread(post).start();
        }
    }

    /** The fallback blur when RenderScript fails. */
    public static Bitmap j(Bitmap bitmap, int radius) {
        return e_2.i(bitmap, radius);
    }

    /** Runs work on a background thread, then done on the main thread. */
    public static void k(Runnable work, Runnable done) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            work.run();
            main.post(done);
        }).start();
    }

    /** Deletes the pictures a compose widget keeps in its cache folder. */
    public static void removeComposeWidgetCache(Context context, int widgetId) {
        File dir = new File(new File(context.getExternalCacheDir(), "compose_widget_cache"), "widget_" + widgetId);
        f.f(dir.getPath());
    }

    /** Whether a network connection is up. */
    public static boolean v() {
        ConnectivityManager cm = (ConnectivityManager) LauncherApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Logs an analytics event (sent nowhere: Umeng is a stand-in). */
    public static void x(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** The text of a raw resource, e.g. a shader. */
    public static String z(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + rawId, e);
        }
    }

    /** Looks value up in (start, value) pairs sorted by start: the value of the last pair starting at or below it. */
    public static double q(double value, java.util.List table) {
        double result = 0;
        for (Object o : table) {
            kotlin.Pair pair = (kotlin.Pair) o;
            if (((Number) pair.getFirst()).doubleValue() > value) {
                break;
            }
            result = ((Number) pair.getSecond()).doubleValue();
        }
        return result;
    }

    /** Whether swiping up opens the super folder folderId (FolderSuperConfigActivity's stored choice). */
    public static boolean isSuperFolderSwipeOpenGesture(Context context, int folderId) {
        return context.getSharedPreferences(FolderSuperConfigActivity.SUPER_FOLDER_PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(FolderSuperConfigActivity.SUPER_FOLDER_SWIPE_GESTURE + "_" + folderId, false);
    }

    /** The background stored for the super folder folderId, or null. */
    public static com.welrovan.os14.launcher.folder.SuperFolderBgItem getSuperFolderBgItem(Context context, int folderId) {
        String json = context.getSharedPreferences(FolderSuperConfigActivity.SUPER_FOLDER_PREF_NAME, Context.MODE_PRIVATE)
                .getString(FolderSuperConfigActivity.SUPER_FOLDER_BG + "_" + folderId, null);
        return json == null ? null : new com.google.gson.Gson().fromJson(json, com.welrovan.os14.launcher.folder.SuperFolderBgItem.class);
    }
}
