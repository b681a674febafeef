/*
 * Static helpers for the theme store. They read and write per-theme like flags and counts, the
 * applied theme's package and name, and a theme file name in shared preferences. They also send
 * vote requests for a ThemeItem, check connectivity and write a Bitmap to a file. Per-theme like
 * state is keyed by a package name plus a suffix, while addLiked and removeLiked keep a set of ids
 * and also send a vote. Every preference write uses commit, so it has finished when the call
 * returns.
 */
package com.welrovan.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.bumptech.glide.d;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import model.ThemeItem;

public abstract class ThemeStoreUtils {
    public static final int DEFAULT_VALUE;

    /**
     * The key is the package name plus "_is_like", so "pkg" gives "pkg_is_like"; a theme never
     * stored reads as not liked.
     */
    public static boolean isLiked(Context context, String packageName) {
        return PreferenceManager.getDefaultSharedPreferences(context).
            getBoolean(packageName + "_is_like", false);
    }

    /**
     * value is returned when no count has been stored under packageName + "_like_num". The
     * argument order, count before package name, matches setLikeNum.
     */
    public static int getLikeNum(Context context, int value, String packageName) {
        return PreferenceManager.getDefaultSharedPreferences(context).
            getInt(packageName + "_like_num", value);
    }

    /**
     * Falls back to a fixed default package name when nothing is stored. setThemePackageName and
     * saveAppliedThemePackage write this key.
     */
    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", "com.oro.launcher.Native");
    }

    /**
     * Returns true as soon as any network entry reports CONNECTED, printing each entry's state and
     * type name to standard output along the way. A missing service, or no entries, gives false.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) 
            activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] infos = null;
            infos = connectivityManager.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    System.out.println(i + "===状态===" + infos[i].getState());
                    System.out.println(i + "===类型===" + infos[i].getTypeName());
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing for a null bitmap or a null or empty path. Otherwise the file is created if
     * absent, and the bitmap is compressed into it at quality 100 through a buffered stream. Any
     * exception ends the method without being reported to the caller.
     */
    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return;
        }
        if (path != null && !path.equals("")) {
            try {
                File file = new File(path);
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            
                bitmap.compress(format, 100, bufferedOutputStream);
                // The buffered stream is flushed and closed before the file stream, so its buffer
                // reaches the file.
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();

                return;
            } catch (Exception e2) {
                e2.getMessage();
                return;
            }
        }
    }

    public static void setLiked(Context context, String packageName, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(packageName + "_is_like", value).commit();
    }

    public static void setLikeNum(Context context, int value, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(packageName + "_like_num", value).commit();
    }

    public static void setThemePackageName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_package_name", packageName).commit();
    }

    /**
     * The name sent is themeName for themes with a themeId and packageName otherwise, and class is
     * set to theme or third_party_themes to tell them apart. The bundle then goes to d.i with the
     * vote endpoint.
     */
    public static void voteUp(Context context, ThemeItem themeItem) {
        Bundle bundle = new Bundle();

        String packageName = themeItem.themeId;
        bundle.putString("product", "Themes");
        bundle.putString("gaid", LauncherPrimeUtil.getInstallerSource(context));
        if (packageName == null) {
            bundle.putString("class", "third_party_themes");
            packageName = themeItem.packageName;
        } else {
            bundle.putString("class", "theme");
            packageName = themeItem.themeName;
        }
        bundle.putString("name", packageName);
        bundle.putString("vote", "1");
        d.i("https://vote-service.example/vote.php", bundle, null);
    }

    /**
     * Same fields as voteUp but with vote -1, and gaid is added only for themes with a themeId.
     */
    public static void voteDown(Context context, ThemeItem themeItem) {
        Bundle bundle = new Bundle();

        String packageName = themeItem.themeId;
        bundle.putString("product", "Themes");
        if (packageName == null) {
            bundle.putString("class", "third_party_themes");
            packageName = themeItem.packageName;
        } else {
            bundle.putString("gaid", LauncherPrimeUtil.getInstallerSource(context));
            bundle.putString("class", "theme");
            packageName = themeItem.themeName;
        }
        bundle.putString("name", packageName);
        bundle.putString("vote", "-1");
        d.i("https://vote-service.example/vote.php", bundle, null);
    }

    /**
     * Writes the same name under both theme_file_name and theme_file_nametest to the app's
     * default-named preferences file, in two places. The first is device-protected storage, when
     * ContextCompat returns a context (it returns null below API 24). The second is normal storage
     * in mode 4, MODE_MULTI_PROCESS.
     */
    public static void saveThemeFileName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context);
        String settingName = context.getPackageName() + "_preferences";
        Context dps = ContextCompat.createDeviceProtectedStorageContext(context);
        if (dps != null) {
            dps.getSharedPreferences(settingName, 0).edit()
                .putString("theme_file_name", packageName).putString("theme_file_nametest", packageName).commit();
        }
        context.getSharedPreferences(settingName, 4).edit()
            .putString("theme_file_name", packageName).putString("theme_file_nametest", packageName).commit();
    }

    static {
        // DEFAULT_VALUE is a blank final, assigned only here.
        DEFAULT_VALUE = 0;
        new Canvas();
    }

    public static int sourceType;

    public static void saveAppliedThemePackage(Context context, String packageName) {
        // Stores under the same pref_theme_package_name key that getThemePackageName reads.
        setThemePackageName(context, packageName);
    }

    public static void saveAppliedThemeName(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_name", name).commit();
    }

    /** Liked themes are kept as a set of their ids (or package names) under "pref_liked_themes"; a like is a vote up. */
    public static void addLiked(Context context, ThemeItem theme) {
        java.util.Set<String> liked = new java.util.HashSet<>(PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_liked_themes", new java.util.HashSet<>()));
        liked.add(theme.themeId != null ? theme.themeId : theme.packageName);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("pref_liked_themes", liked).commit();
        voteUp(context, theme);
    }

    /**
     * Mirror of addLiked: drops the id, or the package name when there is no id, from a copy of
     * the set, commits it and sends a down vote.
     */
    public static void removeLiked(Context context, ThemeItem theme) {
        java.util.Set<String> liked = new java.util.HashSet<>(PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_liked_themes", new java.util.HashSet<>()));
        liked.remove(theme.themeId != null ? theme.themeId : theme.packageName);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("pref_liked_themes", liked).commit();
        voteDown(context, theme);
    }

    /** The like count shown for a theme; the same store as setLikeNum. */
    public static void saveLikeCount(Context context, int count, String key) {
        setLikeNum(context, count, key);
    }
}
