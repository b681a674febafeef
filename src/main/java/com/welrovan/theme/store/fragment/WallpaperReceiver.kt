package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui2.WallpaperFeedFragment

/** Reloads the wallpaper feed when WpaperConfigService has fetched a new config. */
class WallpaperReceiver(val fragment: WallpaperFeedFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (fragment.view != null) {
            fragment.wallpaperFeedView.loadData()
        }
    }
}
