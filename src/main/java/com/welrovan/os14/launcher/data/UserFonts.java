package com.welrovan.os14.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Message;

import java.util.HashSet;
import java.util.List;

/**
 * Finds the installed apps that carry fonts (files under assets/fonts) so the font setting can
 * offer them. The scan runs on its own thread and reports to a handler: arg1 1 = a package is
 * being read, 2 = the count of font packages changed, 3 = the scan ended.
 */
public class UserFonts {
    public static final String PREFS = "user_fonts";
    public static final String KEY_PACKAGES = "font_packages";
    private static UserFonts sInstance;
    private volatile boolean mStop;

    public static synchronized UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    public void ScanAvailablePkg(Context context, Handler handler) {
        mStop = false;
        Context app = context.getApplicationContext();
        new Thread(() -> {
            HashSet<String> found = new HashSet<>();
            List<ApplicationInfo> apps = app.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo info : apps) {
                if (mStop) {
                    break;
                }
                send(handler, 1, new UserFonts$WorkerArgs(info.packageName, found.size(), false));
                try {
                    String[] fonts = app.createPackageContext(info.packageName, 0).getAssets().list("fonts");
                    if (fonts != null && fonts.length > 0) {
                        found.add(info.packageName);
                        send(handler, 2, new UserFonts$WorkerArgs(info.packageName, found.size(), false));
                    }
                } catch (Exception ignored) {
                }
            }
            boolean save = !mStop;
            if (save) {
                SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                prefs.edit().putStringSet(KEY_PACKAGES, found).apply();
            }
            send(handler, 3, new UserFonts$WorkerArgs(null, found.size(), save));
        }).start();
    }

    public void StopScaning() {
        mStop = true;
    }

    private static void send(Handler handler, int what, UserFonts$WorkerArgs args) {
        Message msg = handler.obtainMessage();
        msg.arg1 = what;
        msg.obj = args;
        handler.sendMessage(msg);
    }
}
