package com.welrovan.os14.launcher.notificationbadge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Picks the apps whose icons show notification badges; badgeAppCount is how many are chosen. */
public class DefaultBadgeAppsActivity extends Activity {
    static final String KEY_BADGE_APPS = "pref_default_badge_apps";
    public static int badgeAppCount;
    ListView mList;
    final List<String> mPackages = new ArrayList<>();

    /** Every app shows its badge until apps are chosen here; then only the chosen ones do. */
    public static boolean showsBadge(Context context, String packageName) {
        Set<String> chosen = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(KEY_BADGE_APPS, new HashSet<>());
        return chosen.isEmpty() || chosen.contains(packageName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> chosen = PreferenceManager.getDefaultSharedPreferences(this).getStringSet(KEY_BADGE_APPS, new HashSet<>());
        mList = ABCChoseNotificationAppActivity.showApps(this, mPackages, chosen, this::save);
    }

    void save() {
        Set<String> chosen = new HashSet<>(ABCChoseNotificationAppActivity.checkedApps(mList, mPackages));
        badgeAppCount = chosen.size();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet(KEY_BADGE_APPS, chosen).apply();
        finish();
    }
}
