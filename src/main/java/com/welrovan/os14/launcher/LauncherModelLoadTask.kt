/*
 * Places workspace apps onto the home screen as a background job. It reads the saved screen ids
 * and, under sBgLock, finds a free cell for each app and writes the placed item to the database.
 * It then saves the new screen order and posts a mode-0 LauncherModelCallbackTask to bind the
 * results on the main thread. Screens created during placement are collected in newScreens so that
 * the bind step can add them.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.util.Pair
import com.welrovan.os14.launcher.setting.data.SettingData
import java.util.ArrayList

internal class LauncherModelLoadTask(
    internal val callerA: LauncherModel,
    private val context: Context,
    internal val allAppsApps: ArrayList<AppInfo>?,
    private val workspaceApps: ArrayList<*>,
    internal val callbacks: `LauncherModel$Callbacks`?,
) : Runnable {

    override fun run() {
        val components = ArrayList<ItemInfo>()
        val newScreens = ArrayList<Long>()
        val tempScreens = ArrayList<Long>()
        val screenIds = LauncherModel.loadWorkspaceScreensDb(context)
        // Screen ids are taken from the map's values in the map's iteration order.
        for (id in screenIds.keys) {
            val screenId = screenIds[id]!!
            tempScreens.add(screenId)
        }
        val orderedScreenIds = ArrayList<Long>(tempScreens)
        // With the iOS flag set, a non-null app list and more than one screen, the list is reduced
        // to exactly two ids. When the OS14 flag is clear and there are exactly two screens, a
        // fresh screen is created first.
        if (Utilities.IS_IOS_LAUNCHER && allAppsApps != null && orderedScreenIds.size > 1) {
            if (!Utilities.IS_OS14_LAUNCHER && orderedScreenIds.size == 2) {
                val launcherProvider = LauncherAppState.getLauncherProvider()
                if (launcherProvider != null) {
                    val quickCallAndSmsListId = launcherProvider.generateNewScreenId()
                    orderedScreenIds.add(quickCallAndSmsListId)
                    newScreens.add(quickCallAndSmsListId)
                }
            }
            // The two ids kept are whatever these a_2.e calls return, in this order.
            val quickCallAndSmsListId = android.support.v4.media.a_2.e(2, orderedScreenIds) as Long
            val smsListId = android.support.v4.media.a_2.e(1, orderedScreenIds) as Long

            orderedScreenIds.clear()
            orderedScreenIds.add(quickCallAndSmsListId)
            orderedScreenIds.add(smsListId)
        }
        synchronized(LauncherModel.sBgLock) {
            for (entry in workspaceApps) {
                val app = entry as ItemInfo?
                val removeAppIcon = if (app is ShortcutInfo) {
                    app.intent.component != null &&
                            SettingData.getOS14RemoveAppsComponentName(context).contains(app.intent.component!!.toShortString())
                } else {
                    app is AppInfo && app.intent.component != null &&
                            SettingData.getOS14RemoveAppsComponentName(context).contains(app.intent.component!!.toShortString())
                }
                if (removeAppIcon || app == null) {
                    continue
                }
                val title = app.title ?: continue
                val titleStr = title.toString()
                val intent = app.intent
                if (LauncherModel.shortcutExists(context, titleStr, intent)) {
                    continue
                }
                if (LauncherAppState.getInstance(context).dynamicGrid == null) {
                    continue
                }
                val countX: Int = try {
                    // countX is the last index of the screen list, for example 2 for three
                    // screens, and 0 when the list is empty.
                    if (orderedScreenIds.isEmpty()) 0 else orderedScreenIds.size - 1
                } catch (ignored: Exception) {
                    0
                }
                var spanXY: Pair<*, *>? = LauncherModel.findNextAvailableIconSpace(countX, context, orderedScreenIds)

                if (spanXY == null) {
                    val launcherProvider = LauncherAppState.getLauncherProvider()
                    // This always evaluates to 1. With three screens countX is 2, and 2 + 1 - 3 is
                    // 0, which is raised to 1; an empty list gives 0 + 1 - 0. So one screen is
                    // added per miss, and none if the provider is null.
                    var createScreensNum = Math.max(1, countX + 1 - orderedScreenIds.size)
                    if (launcherProvider != null) {
                        while (createScreensNum > 0) {
                            val newId = launcherProvider.generateNewScreenId()
                            orderedScreenIds.add(newId)
                            newScreens.add(newId)
                            createScreensNum--
                        }
                    }

                    spanXY = LauncherModel.findNextAvailableIconSpace(countX, context, orderedScreenIds)
                }
                if (spanXY == null) {
                    // A second miss ends run() entirely, so items already written stay in the
                    // database, but the screen order save and the bind callback below do not run.
                    return
                }
                val item: ShortcutInfo = if (app is ShortcutInfo) {
                    app
                } else if (app is AppInfo) {
                    ShortcutInfo(app)
                } else {
                    throw RuntimeException("Unexpected info type")
                }
                val getFirst = spanXY.first as Long
                val getSecond = spanXY.second as IntArray
                LauncherModel.addItemToDatabase(context, item, -100L, getFirst, getSecond[0], getSecond[1])
                components.add(item)
            }
        }
        var ix = 0
        while (ix < orderedScreenIds.size) {
            val screenId = orderedScreenIds[ix]
            // New screen ids are appended after the loaded ones without duplicates, so the loaded
            // order comes first.
            if (!tempScreens.contains(screenId)) {
                tempScreens.add(screenId)
            }
            ix++
        }
        LauncherModel.updateWorkspaceScreenOrder(context, tempScreens)
        var workspaceEmpty = false
        try {
            workspaceEmpty = !components.isEmpty()
        } catch (ignored: Exception) {
        }
        var allAppsEmpty = false
        try {
            allAppsEmpty = allAppsApps!!.isEmpty()
        } catch (ignored: Exception) {
        }
        // The bind is posted unless no items were placed and allAppsApps is an empty list. A null
        // allAppsApps throws inside the try, which leaves allAppsEmpty false, so the bind still
        // posts.
        if (workspaceEmpty || !allAppsEmpty) {
            LauncherModel.runOnMainThread(callerA, LauncherModelCallbackTask(this, components, newScreens, 0))
        }
    }
}
