/*
 * Implements four callback interfaces in one class, and each callback casts the single caller
 * object to the type it needs: a package name string for filterItem, an AppsCustomizeTabHost for
 * onComplete(), a LauncherSetting for onPreferenceVisible, or a LauncherLoadingTermsView for
 * onComplete(view). An instance works only for the callbacks that match what was passed in; any
 * other callback fails with a ClassCastException.
 */
package com.welrovan.os14.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import com.example.search.view.RippleView
import com.welrovan.os14.launcher.guide.QuickSettingActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.setting.sub.CustomPreference
import dropdown.SortToggleCompleteListener as CompleteListener
import task.TaskExecutor
import searchbar.CompleteListener as RippleCompleteListener

internal class LauncherModelActionListener : CompleteListener, RippleCompleteListener, `LauncherModel$ItemInfoFilter`, CustomPreference.OnPreferenceVisibleListener {
    private var caller: Any? = null

    internal constructor(caller: Any?) {
        this.caller = caller
    }

    override fun filterItem(folderInfo: FolderInfo?, itemInfo: ItemInfo?, cn: ComponentName): Boolean {
        // Matches items whose component belongs to the package held in caller; a null caller
        // matches no component.
        return cn.getPackageName() == caller as String?
    }

    override fun onComplete() {
        val host = caller as AppsCustomizeTabHost
        // Voice input starts only when the host activity is a Launcher; any other host activity
        // does nothing.
        if (AppsCustomizeTabHost.getHostActivity(host) is Launcher) {
            (AppsCustomizeTabHost.getHostActivity(host) as Launcher).startVoice()
        }
    }

    override fun onPreferenceVisible() {
        val setting = caller as LauncherSetting
        val v = ImageView(setting)
        val themePackage = SettingData.getThemePackageName(setting)
        try {
            // These four package values use the bundled current-theme icon; any other value is
            // looked up as an installed package and its app icon is shown.
            if (TextUtils.equals(themePackage, "com.welrovan.os14.launcher.androidL") || TextUtils.equals(themePackage, "native") || TextUtils.equals(themePackage, "com.welrovan.os14.launcher.colortheme")
                    || TextUtils.equals(themePackage, "com.welrovan.os14.launcher")) {
                v.setImageResource(R.drawable.ic_pref_theme_current)
            } else {
                val drawable = setting.packageManager.getApplicationIcon(themePackage)
                v.setImageDrawable(drawable)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the theme package is not installed, the ImageView stays empty but is still set as
            // the preference's widget layout below.
            e.printStackTrace()
        }
        LauncherSetting.getThemePreference(setting).setWidgetLayout(v)
    }

    override fun onComplete(view: RippleView) {
        TaskExecutor.execute(LauncherTaskRunnable(`LauncherModel$15`(caller), 1))
        val termsView = caller as LauncherLoadingTermsView
        // If any of the XDROID, LOVER or OS14 flags is set, the quick settings screen opens and
        // the iOS flag is ignored; bindIOSCommonApps runs only when all three are clear and
        // IS_IOS_LAUNCHER is set.
        if ((!Utilities.IS_XDROID_LAUNCHER && !Utilities.IS_LOVER_LAUNCHER && !Utilities.IS_OS14_LAUNCHER)) {
            if (Utilities.IS_IOS_LAUNCHER) {
                (LauncherLoadingTermsView.getActivity(termsView) as Launcher).bindIOSCommonApps()
            }
        } else {
            val activity = LauncherLoadingTermsView.getActivity(termsView)
            activity.startActivity(Intent(activity, QuickSettingActivity::class.java))
        }
        // The no-argument Handler uses the calling thread's Looper, so this must run on a thread
        // that has one; a zero delay still defers the task until the current message finishes.
        Handler().postDelayed(`Folder$9`(`LauncherModel$15`(termsView), 9), 0)
        SettingData.setIsFirstRunWelcome(termsView.context, false)
        TaskExecutor.execute(`DragView$5`(this, 6))
    }
}
