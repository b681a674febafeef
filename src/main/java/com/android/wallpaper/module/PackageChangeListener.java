package com.android.wallpaper.module;

/**
 * Interface used to handle package changes on specific packages.
 */
public interface PackageChangeListener {

    /**
     * Called when a package event occurs.
     *
     * @param eventType The event type.
     * @param packageName package name that changed.
     */
    void onPackageEvent(int eventType, String packageName);
}
