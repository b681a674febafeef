package com.welrovan.os14.notificationtoolbar;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.WifiObserved;

/** The notification toolbar: an ongoing notification with the five slots Settings > Notification toolbar picks. */
public class NotificationToolbarReceiver extends BroadcastReceiver {
    public static final String ACTION_ENABLE_CHANGE = "com.welrovan.os14.launcher.ACTION_NOTIFICATION_TOOLBAR_ENABLE_CHANGE";
    public static final String ACTION_WIFI = "com.welrovan.os14.notificationtoolbar.WIFI";
    public static final String ACTION_BOOST = "com.welrovan.os14.notificationtoolbar.BOOST";
    public static final String EXTRA_ALL_APPS = "notification_toolbar_all_apps";
    static final String CHANNEL = "notification_toolbar";
    static final int ID = 14;
    static final String[] TAGS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    static final int[] ICONS = {R.drawable.ic_allapps, R.drawable.ic_wifi, R.drawable.ic_data, R.drawable.ic_battery, R.drawable.ic_boost};
    static final int[] LABELS = {R.string.all_apps, R.string.wifi, R.string.data, R.string.battery, R.string.boost};
    static final int[] SLOTS = {R.id.toolbar_slot_0, R.id.toolbar_slot_1, R.id.toolbar_slot_2, R.id.toolbar_slot_3, R.id.toolbar_slot_4};
    static final int[] SLOT_ICONS = {R.id.toolbar_icon_0, R.id.toolbar_icon_1, R.id.toolbar_icon_2, R.id.toolbar_icon_3, R.id.toolbar_icon_4};
    static final int[] SLOT_LABELS = {R.id.toolbar_label_0, R.id.toolbar_label_1, R.id.toolbar_label_2, R.id.toolbar_label_3, R.id.toolbar_label_4};

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_WIFI.equals(intent.getAction())) {
            WifiObserved.getWifiObserved(context).tap();
        } else if (ACTION_BOOST.equals(intent.getAction())) {
            boost(context);
        } else {
            update(context);
        }
    }

    /** Posts the toolbar with the saved slots when it is enabled, else cancels it. */
    public static void update(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!SettingData.getCommonEnableNotificationToolbar(context)) {
            manager.cancel(ID);
            return;
        }
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.notification_toolbar)).build());
        PackageManager pm = context.getPackageManager();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_toolbar);
        String[] entries = SettingData.getNotificationToolbarMore(context).split(";");
        for (int i = 0; i < SLOTS.length; i++) {
            String entry = i < entries.length ? entries[i] : TAGS[i];
            int builtIn = java.util.Arrays.asList(TAGS).indexOf(entry);
            ComponentName app = builtIn < 0 ? ComponentName.unflattenFromString(entry) : null;
            if (app != null) {
                try {
                    views.setTextViewText(SLOT_LABELS[i], pm.getActivityInfo(app, 0).loadLabel(pm));
                    views.setImageViewBitmap(SLOT_ICONS[i], Utilities.createIconBitmap(context, pm.getActivityIcon(app)));
                } catch (PackageManager.NameNotFoundException e) {
                    app = null;
                }
            }
            if (app == null) {
                builtIn = builtIn < 0 ? i : builtIn;
                views.setTextViewText(SLOT_LABELS[i], context.getString(LABELS[builtIn]));
                views.setImageViewResource(SLOT_ICONS[i], ICONS[builtIn]);
            }
            views.setOnClickPendingIntent(SLOTS[i], app != null
                    ? activity(context, i, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(app)) : slot(context, i, TAGS[builtIn]));
        }
        manager.notify(ID, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_boost)
                .setOngoing(true).setCustomContentView(views).build());
    }

    static PendingIntent activity(Context context, int slot, Intent intent) {
        return PendingIntent.getActivity(context, slot, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static PendingIntent broadcast(Context context, int slot, String action) {
        return PendingIntent.getBroadcast(context, slot, new Intent(action).setClass(context, NotificationToolbarReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** A built-in slot's job: what opens a screen is an activity (no trampoline), Wi-Fi below Q and Boost run here. */
    static PendingIntent slot(Context context, int slot, String tag) {
        switch (tag) {
            case "TAB_ALL_APPS":
                return activity(context, slot, new Intent(context, Launcher.class).putExtra(EXTRA_ALL_APPS, true));
            case "TAB_WIFI":
                return Build.VERSION.SDK_INT >= 29 ? activity(context, slot, new Intent("android.settings.panel.action.WIFI"))
                        : broadcast(context, slot, ACTION_WIFI);
            case "TAB_DATA":
                return activity(context, slot, new Intent("android.settings.DATA_ROAMING_SETTINGS"));
            case "TAB_BATTERY":
                return activity(context, slot, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
            default:
                return broadcast(context, slot, ACTION_BOOST);
        }
    }

    /** Kills the installed apps' background processes and shows the clean toast with the memory freed. */
    static void boost(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo before = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(before);
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (!info.packageName.equals(context.getPackageName())) {
                am.killBackgroundProcesses(info.packageName);
            }
        }
        ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(after);
        if (!Settings.canDrawOverlays(context)) {
            return;
        }
        CleanToastView toast = new CleanToastView(context.getApplicationContext(), null);
        toast.textView.setText(context.getString(R.string.clean_toast_freed,
                Formatter.formatShortFileSize(context, Math.max(0, after.availMem - before.availMem))));
        toast.layoutParams.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : toast.layoutParams.type;
        toast.windowManager.addView(toast, toast.layoutParams);
        toast.callback.sendEmptyMessage(1);
    }
}
