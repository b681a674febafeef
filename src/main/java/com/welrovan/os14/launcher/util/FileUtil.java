package com.welrovan.os14.launcher.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The launcher's folders on shared storage (backups, themes) and reading of bundled assets.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";
    public static final String DATA_LAUNCHER_PATH = "/data/data/com.welrovan.os14.launcher";
    private static final String RANK_PKG_ASSET = "rank_pkg.txt";

    public static String getBasePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/.os14launcher";
    }

    public static String getBaseBackupPath() {
        return getBasePath() + "/backup";
    }

    public static String getSDCardThemePath() {
        return getBasePath() + "/theme/";
    }

    /** The asset's text, or "" when it is missing. */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Package names in rank order, one a line of the rank asset; empty when it is missing. */
    public static ArrayList<String> readAssetsRankPkgFile(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(RANK_PKG_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    packages.add(line.trim());
                }
            }
        } catch (IOException e) {
            // no rank file: the caller uses its own list
        }
        return packages;
    }

    /** Copies the bundled theme package "name.zip" to the theme folder, once. */
    public static void copyTheme(Context context, String name) {
        File target = new File(getSDCardThemePath(), name + ".zip");
        if (target.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open("theme/" + name + ".zip")) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(readAll(in));
            }
        } catch (IOException e) {
            Log.w(TAG, "theme " + name + " not copied", e);
        }
    }

    /** The app's own file of that name (as saveToFile writes it), or null when there is none. */
    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        return file.exists() ? file : null;
    }

    /** The file's text, or null when it can't be read. */
    public static String readText(File file) {
        try (InputStream in = new java.io.FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
