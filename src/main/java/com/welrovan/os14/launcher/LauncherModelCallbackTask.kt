/*
 * Carries out one of four deferred jobs, picked by mode: binding newly placed workspace items,
 * removing a shortcut from a library folder, refreshing the app library layout, or setting
 * purchase price labels. The first two constructors fix the mode at 1 and 2. The general
 * constructor takes the mode, and LauncherModelLoadTask uses it with mode 0 before posting the
 * task to the main thread. The two object fields hold different types in each mode, so each branch
 * casts them back to what its constructor stored.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.content.Intent
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

internal class LauncherModelCallbackTask : Runnable {
    /**
     * Any mode value above 2 falls into the price-label branch.
     */
    private var mode: Int = 0
    private var addedShortcutsFinal: Any? = null
    private var addedWorkspaceScreensFinal: Any? = null
    private var caller: Any? = null

    constructor(folder: FolderInfo?, info: ShortcutInfo, context: Context) {
        mode = 1
        this.addedShortcutsFinal = folder
        this.addedWorkspaceScreensFinal = info
        this.caller = context
    }

    constructor(caller: OSAppLibraryLayout, map: HashMap<*, *>, list: ArrayList<*>) {
        mode = 2
        this.caller = caller
        this.addedWorkspaceScreensFinal = map
        this.addedShortcutsFinal = list
    }

    constructor(caller: Any?, addedShortcutsFinal: Serializable?, addedWorkspaceScreensFinal: Serializable?, mode: Int) {
        this.mode = mode
        this.caller = caller
        this.addedShortcutsFinal = addedShortcutsFinal
        this.addedWorkspaceScreensFinal = addedWorkspaceScreensFinal
    }

    override fun run() {
        when (mode) {
            0 -> {
                val loadTask = caller as LauncherModelLoadTask
                val callbacksRef = LauncherModel.getCallbacksRef(loadTask.callerA)

                val callbacks = if (callbacksRef != null) {
                    callbacksRef.get() as `LauncherModel$Callbacks`?
                } else {
                    null
                }
                // Returns without binding when the load task's callbacks are no longer the model's
                // current callbacks, so a replaced or cleared Launcher is not bound.
                if (loadTask.callbacks !== callbacks || callbacks == null) {
                    return
                }
                val addNotAnimated = ArrayList<ItemInfo>()
                val addAnimated = ArrayList<ItemInfo>()
                val newApps: ArrayList<ItemInfo> = addedShortcutsFinal as ArrayList<ItemInfo>
                // Items on the same screen as the item returned by a_2.e(1, newApps) are bound
                // without animation, and the rest with animation. An empty list binds two empty
                // lists.
                if (newApps.isNotEmpty()) {
                    val screenId: Long = (android.support.v4.media.a_2.e(1, newApps) as ItemInfo).screenId
                    for (info in newApps) {
                        if (info.screenId == screenId) {
                            addNotAnimated.add(info)
                        } else {
                            addAnimated.add(info)
                        }
                    }
                }

                (loadTask.callbacks as Launcher).bindAppsAdded(addedWorkspaceScreensFinal as ArrayList<Long>?, addAnimated, addNotAnimated,
                        loadTask.allAppsApps)
            }

            1 -> {
                val launcherLoader = caller as Context
                val info = addedWorkspaceScreensFinal as ShortcutInfo
                val folder = addedShortcutsFinal as FolderInfo?
                if (folder != null) {
                    // The shortcut leaves the folder first, so the size check below sees the
                    // updated contents. A folder left with no items is dropped from
                    // sAppLibraryFolders, and its database contents are deleted.
                    folder.remove(info, false)
                    Objects.toString(info.title)
                    Objects.toString(folder.title)
                    if (folder.contents.size < 1) {
                        LauncherModel.sAppLibraryFolders.remove(folder.id)
                        LauncherModel.deleteFolderContentsFromDatabase(launcherLoader, folder)
                    }
                    // The refresh broadcast is limited to this app's own package by setPackage. It
                    // is sent only when the shortcut came from a folder.
                    val intent = Intent("action_refresh_library")
                    intent.setPackage(launcherLoader.packageName)
                    launcherLoader.sendBroadcast(intent)
                }

                // The shortcut's database row is deleted whether or not it sat in a folder.
                LauncherModel.deleteItemFromDatabase(launcherLoader, info)
                Objects.toString(info.title)
            }

            2 -> {
                val layout = caller as OSAppLibraryLayout
                OSAppLibraryLayout.updateLibrary(layout,
                        addedWorkspaceScreensFinal as HashMap<*, *>, addedShortcutsFinal as ArrayList<*>)
                OSAppLibraryLayout.postTask(layout, `Folder$9`(`LauncherModel$1$1`(layout), 12))
            }

            else -> {
                val id = addedShortcutsFinal as String
                val price = addedWorkspaceScreensFinal as String?
                val prime = caller as PrimeSubsectionActivity
                // Only the four known ids set a label, each with the price placed in front; any
                // other id does nothing.
                when (id) {
                    "os14_prime_all" -> {
                        prime.activityPrimeSubSectionBinding.primeSubAll.primeSubAll.text = "$price  VIP forever"
                    }

                    "os14_prime_remove_ad" -> {
                        prime.activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.text = "$price  Remove AD forever"
                    }

                    "os14_prime_theme_wp" -> {
                        prime.activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.text = "$price  Themes &amp; Live WP"
                    }

                    "os14_prime_settings" -> {
                        prime.activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.text = "$price  Unlock pro settings"
                    }
                }
            }
        }
    }
}
