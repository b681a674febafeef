/*
 * Rewrites the saved screen order. It deletes every row at the uri, bulk-inserts one row per
 * screen with its position as screenRank, and then, under sBgLock, clears the list in
 * sBgDataModel.f and refills it with the same ids.
 */
package com.welrovan.os14.launcher

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import java.util.ArrayList

internal class LauncherModelUpdateScreensTask : Runnable {
    private var screensCopy: ArrayList<Long?>? = null
    private var resolver: ContentResolver? = null
    private var uri: Uri? = null

    constructor(resolver: ContentResolver, uri: Uri, screensCopy: ArrayList<Long?>) {
        this.resolver = resolver
        this.uri = uri
        this.screensCopy = screensCopy
    }

    override fun run() {
        // Deleting first means only the ranks written below remain. For screens [7, 3, 9], the
        // rows become 7 with rank 0, 3 with rank 1 and 9 with rank 2.
        resolver!!.delete(uri!!, null, null)

        // Save the screens
        val size = screensCopy!!.size
        val valuesArray = arrayOfNulls<ContentValues?>(size)
        for (i in 0 until size) {
            val values = ContentValues()
            val screenId = screensCopy!!.get(i)
            values.put("_id", screenId)

            values.put("screenRank", i)
            valuesArray[i] = values
        }
        resolver!!.bulkInsert(uri!!, valuesArray)

        // The lock keeps other sBgLock holders from seeing the list half cleared.
        synchronized(LauncherModel.sBgLock) {
            (LauncherModel.sBgDataModel.f as ArrayList<Long?>).clear()
            (LauncherModel.sBgDataModel.f as ArrayList<Long?>).addAll(screensCopy!!)
        }
    }
}
