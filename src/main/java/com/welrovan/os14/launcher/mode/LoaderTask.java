package com.welrovan.os14.launcher.mode;

import android.util.ArrayMap;

import com.android.wallpaper.module.PetalParticle;
import com.welrovan.os14.launcher.LauncherAppState;

/**
 * A load of the home screen's items into a data model; run() says how. The widget providers the
 * loaded widgets need are kept by component.
 */
public abstract class LoaderTask implements Runnable {
    protected final LauncherAppState mApp;
    protected final PetalParticle mBgDataModel;
    protected final ArrayMap mWidgetProvidersMap = new ArrayMap<>();

    public LoaderTask(LauncherAppState app, Object allAppsList, PetalParticle dataModel, Object modelDelegate,
            Object results) {
        mApp = app;
        mBgDataModel = dataModel;
    }
}
