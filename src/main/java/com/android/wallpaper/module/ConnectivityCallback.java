/*
 * Acts, depending on the constructor used, either as a network-state source or as a load callback,
 * reusing the same four fields for different objects. In the network form, onReceive type 0 of
 * BluetoothStateReceiver reads getNetworkState and walks the listener list. In the launcher form,
 * onError and onSuccess first hand the result to the launcher with the stored activity, then pass
 * it on to an optional chained LoadCallback. Each method works only with the constructor whose
 * field types match its casts.
 */
package com.android.wallpaper.module;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.wallpaper.model.WallpaperInfo;

import di.ModuleProvider;

import java.util.ArrayList;

public final class ConnectivityCallback implements LoadCallback {
    /**
     * The only non-final field; null means there is no callback to chain to.
     */
    public Object callback;
    public final Object connectivity;
    public final Object listener;
    public final Object context;

    public ConnectivityCallback(Context context) {
        // Keeps the application context, not the caller's, so no activity is held.
        this.context = context.getApplicationContext();
        this.connectivity = (ConnectivityManager) ((Context) this.context).getSystemService("connectivity");
        this.listener = new ArrayList();
    }

    public final int getNetworkState() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.connectivity).getActiveNetworkInfo();
        // Returns 1 only when an active network exists and is connected, and 0 otherwise.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() ? 1 : 0;
    }

    @Override
    public final void onError(Throwable th) {
        ((WallpaperPickerLauncher) this.listener).handleError(th, (Activity) this.connectivity);
        // The chained callback runs after the launcher has handled the error.
        LoadCallback loadCallback = (LoadCallback) this.callback;
        if (loadCallback != null) {
            loadCallback.onError(th);
        }
    }

    @Override
    public final void onSuccess() {
        ((WallpaperPickerLauncher) this.listener).handleSuccess((WallpaperInfo) this.context, (Activity) this.connectivity);
        LoadCallback loadCallback = (LoadCallback) this.callback;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }

    public ConnectivityCallback(WallpaperPickerLauncher launcher, WallpaperInfo info, Activity activity, LoadCallback loadCallback) {
        this.listener = launcher;
        this.context = info;
        this.connectivity = activity;
        this.callback = loadCallback;
    }

    /**
     * Stores the four providers in the given order: context, connectivity, callback, listener.
     */
    public ConnectivityCallback(ModuleProvider first, ModuleProvider second, ModuleProvider third, ModuleProvider fourth) {
        this.context = first;
        this.connectivity = second;
        this.callback = third;
        this.listener = fourth;
    }
}
