package com.welrovan.os14.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the user's own order of the app drawer: one position per app component. */
public final class DrawerResortManager {
    public static final class SortApps {
        public final String component;
        public final int position;

        public SortApps(String component, int position) {
            this.component = component;
            this.position = position;
        }
    }

    private static DrawerResortManager instance;
    private final SharedPreferences prefs;

    private DrawerResortManager(Context context) {
        prefs = context.getSharedPreferences("drawer_resort", Context.MODE_PRIVATE);
    }

    public static synchronized DrawerResortManager getInstance(Context context) {
        if (instance == null) {
            instance = new DrawerResortManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds an app's position; an app that already has one keeps it. */
    public void insert(SortApps app) {
        if (!prefs.contains(app.component)) {
            prefs.edit().putInt(app.component, app.position).apply();
        }
    }

    public void update(SortApps app) {
        prefs.edit().putInt(app.component, app.position).apply();
    }

    public int getPosition(String component) {
        return prefs.getInt(component, -1);
    }
}
