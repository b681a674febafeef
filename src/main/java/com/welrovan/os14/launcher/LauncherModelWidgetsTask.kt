package com.welrovan.os14.launcher

import com.welrovan.os14.launcher.mode.WidgetsModel

internal class LauncherModelWidgetsTask(
    private val callerA: LauncherModel,
    private val bindFirst: Boolean,
    private val callbacks: `LauncherModel$Callbacks`?,
) : Runnable {
    /**
     * Binds cached widgets, then a refreshed copy, then clears previews no longer in that copy.
     */
    override fun run() {
        // Wait for anyone currently holding the model lock
        synchronized(LauncherModel.getLock(callerA)) {
        }

        // Bind the cached widgets first
        if (bindFirst && !LauncherModel.getWidgetsModel(callerA).isEmpty) {
            callerA.bindWidgetsModel(
                callbacks,
                LauncherModel.getWidgetsModel(callerA).clone()
            )
        }

        // Ensure that we have clones of the widgets list & default widgets
        val context = LauncherModel.getApp(callerA).context
        // The refresh runs outside the lock; only the bind below holds it.
        val widgets: WidgetsModel = LauncherModel.getWidgetsModel(callerA).updateAndClone(context)
        synchronized(LauncherModel.getLock(callerA)) {
            callerA.bindWidgetsModel(callbacks, widgets)
        }
        LauncherModel.getApp(callerA).widgetCache.removeObsoletePreviews(
            widgets.rawList,
        )
    }
}
