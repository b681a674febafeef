/*
 * A single Runnable that runs one of seventeen unrelated actions, picked by the integer type given
 * at construction. Each branch casts target to the class that branch expects and then acts on it,
 * for example adjusting views, rebuilding theme tabs, sorting notifications, extracting wallpaper
 * colors or registering a receiver. The notification branch builds its lists here and posts an
 * UpdateListRunnable to the view to apply them. No state is kept between runs. The only fields are
 * target and type, and they must agree, or the cast in run throws ClassCastException.
 */
package app.dispatch

import android.app.WallpaperManager
import android.content.IntentFilter
import android.service.notification.StatusBarNotification
import android.widget.RelativeLayout
import androidx.activity.FullyDrawnReporter
import androidx.core.content.ContextCompat
import androidx.core.view.l_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.clicks.DispatchCallbacks
import app.launcher.ColorResolver
import app.notifications.DelayedStartTask
import app.notifications.NotificationGroup
import app.notifications.UpdateListRunnable
import com.android.customization.model.color.DefaultTabSupplier
import com.android.customization.model.color.ThemeTabController
import com.android.customization.model.mode.DarkModeSectionController
import com.android.wallpaper.util.WallpaperColorWrap
import com.da.config.AdMobBean
import com.google.android.material.checkbox.MaterialCheckBox
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.o9_2
import com.welrovan.os14.launcher.LauncherAppState
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.graphics.`LauncherPreviewRenderer$PreviewContext` as PreviewContext
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.welrovan.os14.notificationtoolbar.NotificationCenterView
import com.welrovan.os14.slidingmenu.BaseActivity
import com.tortadex.edit.EditActivity
import com.weather.widget.WidgetWeatherActivity
import java.util.concurrent.CountDownLatch
import wallpaper.DateChangeListener
import wallpaper.WallpaperUtils2
import device.DeviceSettingsUtil
import app.settings.icon.AccentColorFragment
import picker.CounterHolder
import picker.LiveWallpaperFragment
import loader.AssetLoader

/**
 * type selects the branch and the cast applied to target. Values 0 to 16 have their own branches,
 * and any other value falls to the else branch, which casts target to PreviewContext.
 */
class DispatchRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val activity = target as TestSuiteActivity
                val webViewWrapper = activity.mWebViewWrapper
                // The swap happens only while the view from c() has no parent, so a repeated run
                // does not add it again; adding a view that already has a parent would throw
                // IllegalStateException.
                if (webViewWrapper.c().parent == null) {
                    activity.mContainer.removeView(activity.mWebViewWrapper.d())
                    // -1 is MATCH_PARENT, so the view fills the container in both width and
                    // height.
                    activity.mContainer.addView(
                        activity.mWebViewWrapper.c(),
                        RelativeLayout.LayoutParams(-1, -1)
                    )
                    activity.mWebViewWrapper.b()
                }
            }
            1 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
            2 -> (target as ContentLoadingProgressBar).hide()
            3 -> {
                // The controller is reached through two steps: the DispatchCallbacks target, then
                // its own target.
                val callbacks = target as DispatchCallbacks
                val themeTabController = callbacks.target as ThemeTabController
                // The selection cache is emptied before the adapters are notified, so the refresh
                // that follows starts from an empty cache.
                themeTabController.selectionCache.clear()
                themeTabController.primaryAdapter.notifyDataSetChanged()
                // When skipTabSetup is true, all tab and pager setup is skipped, but the code
                // still falls through to disable swiping and update the count label.
                if (!themeTabController.skipTabSetup) {
                    if (themeTabController.separateTabLayouts) {
                        themeTabController.secondaryAdapter.notifyDataSetChanged()
                        // Tabs are added only to an empty layout, so running this again does not
                        // add duplicate tabs.
                        if (themeTabController.primaryTabLayout != null && themeTabController.primaryTabLayout.tabCount == 0) {
                            themeTabController.primaryTabLayout.addTab(themeTabController.primaryTabLayout.newTab().setText(2131953865), 0)
                        }
                        if (themeTabController.secondaryTabLayout != null && themeTabController.secondaryTabLayout.tabCount == 0) {
                            themeTabController.secondaryTabLayout.addTab(themeTabController.secondaryTabLayout.newTab().setText(2131953304), 0)
                        }
                        // With no primary options the first tab is disabled and the method returns
                        // early, so swiping stays enabled and the count label is not updated.
                        if (themeTabController.primaryOptions.isEmpty()) {
                            themeTabController.primaryTabLayout.getTabAt(0)!!.view.setEnabled(false)
                            themeTabController.primaryViewPager.setCurrentItem(0, false)
                            return
                        } else {
                            themeTabController.primaryViewPager.setCurrentItem(0, false)
                            themeTabController.secondaryViewPager.setCurrentItem(0, false)
                        }
                    } else {
                        // In single-layout mode both tabs go into the primary layout, at positions
                        // 0 and 1.
                        if (themeTabController.primaryTabLayout != null && themeTabController.primaryTabLayout.tabCount == 0) {
                            themeTabController.primaryTabLayout.addTab(themeTabController.primaryTabLayout.newTab().setText(2131953865), 0)
                            themeTabController.primaryTabLayout.addTab(themeTabController.primaryTabLayout.newTab().setText(2131953304), 1)
                        }
                        if (themeTabController.primaryOptions.isEmpty()) {
                            themeTabController.primaryTabLayout.getTabAt(0)!!.view.setEnabled(false)
                            // Page 1 is the second tab's page, the only usable one once tab 0 is
                            // disabled.
                            themeTabController.primaryViewPager.setCurrentItem(1, false)
                            return
                        } else {
                            // When initialTab holds no value, the DefaultTabSupplier built with
                            // this controller and 0 supplies the page index.
                            themeTabController.primaryViewPager.setCurrentItem(
                                themeTabController.initialTab.orElseGet(DefaultTabSupplier(themeTabController, 0)).toInt(),
                                false
                            )
                        }
                    }
                }
                // This is reached when setup was skipped or options exist; from then on only code
                // can change the page.
                themeTabController.primaryViewPager.setUserInputEnabled(false)
                // The label is shown only when a count above 1 is reported. For example, 3
                // selected options are formatted with the integer resource as the second argument.
                if (themeTabController.countLabel != null &&
                    DeviceSettingsUtil.getCount(themeTabController.context) > 1
                ) {
                    themeTabController.countLabel.setText(
                        themeTabController.context.resources.getString(
                            2131952391,
                            themeTabController.selectedOptions.size,
                            themeTabController.context.resources.getInteger(2131427414)
                        )
                    )
                }
            }
            4 -> (target as MaterialCheckBox).jumpDrawablesToCurrentState()
            // 0 is View.VISIBLE.
            5 -> (target as EditActivity).revealView.setVisibility(0)
            6 -> (target as WidgetWeatherActivity).autoClickView.performClick()
            7 -> {
                val task = target as DelayedStartTask
                val regularNotifications = ArrayList<StatusBarNotification>()
                val groupedNotifications = ArrayList<NotificationGroup>()
                // Any throwable from reading the service, including a missing service instance, is
                // printed, and the method returns without posting any update.
                val notifications = try {
                    ShowBadgeListenerService.myService.activeNotifications
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return
                }
                val centerView = task.target as NotificationCenterView
                try {
                    if (notifications != null) {
                        for (notification in notifications) {
                            // Only notifications whose type is 0 are kept; all others are dropped.
                            val notificationType =
                                NotificationCenterView.getNotificationType(centerView.context, notification)
                            if (notificationType == 0) {
                                // 900000 ms is 15 minutes. A notification posted 10 minutes ago
                                // (600000 ms) goes to the recent list, while one posted 20 minutes
                                // ago is grouped by package.
                                if (System.currentTimeMillis() - notification.postTime <= 900000L) {
                                    // 加入最近通知
                                    regularNotifications.add(notification)
                                } else {
                                    // 加入通知消息组
                                    var added = false
                                    // A linear search by package name. Each group's timestamp
                                    // tracks its newest postTime, so a group at 1000 that receives
                                    // a notification posted at 1500 moves to 1500.
                                    for (existingGroup in groupedNotifications) {
                                        if (existingGroup.key == notification.packageName) {
                                            added = true
                                            existingGroup.notifications.add(notification)
                                            if (notification.postTime > existingGroup.timestamp) {
                                                existingGroup.timestamp = notification.postTime
                                            }
                                            break
                                        }
                                    }
                                    // The first older notification from a package starts a new
                                    // group holding only that notification.
                                    if (!added) {
                                        val newGroup = NotificationGroup(
                                            arrayListOf(notification),
                                            notification.packageName,
                                            notification.postTime
                                        )
                                        groupedNotifications.add(newGroup)
                                    }
                                }
                            }
                        }
                    }
                    // Both lists are posted, even when empty or when notifications was null.
                    // View.post runs the update on the view's UI-thread queue.
                    centerView.post(
                        UpdateListRunnable(
                            task,
                            regularNotifications,
                            groupedNotifications
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // The AdMobBean is attached to the whole process lifecycle, not to one activity.
            8 -> ProcessLifecycleOwner.get().lifecycle.addObserver(target as AdMobBean)
            9 -> {
                val activity = target as BaseActivity
                val wallpaperManager = WallpaperManager.getInstance(activity)
                // A null drawable leaves the previously extracted wallpaperColors unchanged.
                val drawable = wallpaperManager.drawable
                if (drawable != null) {
                    WallpaperColorWrap.wallpaperColors = WallpaperColorWrap.extract(drawable)
                }
                // Secondary colors are extracted only on Nougat or newer.
                if (Utilities.ATLEAST_NOUGAT) {
                    val secondaryDrawable = WallpaperUtils2.getSecondaryDrawable(WallpaperManager.getInstance(activity))
                    if (secondaryDrawable != null) {
                        WallpaperColorWrap.secondaryWallpaperColors = WallpaperColorWrap.extract(secondaryDrawable)
                    }
                }
                // The icon cache color adapter is refreshed whether or not any colors were
                // extracted above.
                LauncherAppState.getInstance(activity).getIconCache().updateColorAdapter()
            }
            10 -> (target as DateChangeListener).onDateChange()
            11 -> {
                val sectionController = target as DarkModeSectionController
                val context = sectionController.context
                // The receiver is registered only while a context exists and the lifecycle is at
                // least STARTED.
                if (context != null && sectionController.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    val intentFilter = IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED")
                    // RECEIVER_NOT_EXPORTED keeps other apps from sending to refreshTask; system
                    // broadcasts such as the power-save change are still delivered.
                    ContextCompat.registerReceiver(
                        context,
                        sectionController.refreshTask,
                        intentFilter,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }
            12 -> (target as o9_2).F()
            13 -> {
                val counterHolder = target as CounterHolder
                // decrementAndGet is atomic, so only the call that brings the count to exactly 0
                // clears the busy flag. A count already at 0 drops to -1 and leaves the flag as it
                // is.
                if (counterHolder.owner.pendingCount.decrementAndGet() == 0) {
                    counterHolder.owner.setBusy(false)
                }
            }
            14 -> {
                val fragment = target as LiveWallpaperFragment
                val hostActivity = fragment.activity
                // Without a host activity neither the preview nor the asset load happens.
                if (hostActivity != null) {
                    if (fragment.binding.previewImage != null) {
                        // When resolveColors gives no background color, the theme's
                        // colorBackground is used as the placeholder color for the preview.
                        val v = fragment.resolveColors()
                        fragment.wallpaper
                            .getAsset(hostActivity.applicationContext)
                            .loadDrawable(
                                hostActivity,
                                fragment.binding.previewImage,
                                v.backgroundColor
                                    ?: ColorResolver.resolveColor(
                                        hostActivity,
                                        android.R.attr.colorBackground
                                    ),
                                fragment.animateLoad
                            )
                    }
                    val wallpaperInfo = fragment.wallpaper
                    // The activity is read again and skipped if it is finishing, so the asset load
                    // is not started for a closing screen.
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        AssetLoader.load(activity, wallpaperInfo.getAsset(activity), l_2(fragment, 7))
                    }
                }
            }
            15 -> (target as AccentColorFragment).updateState(true)
            16 -> {
                // Threads waiting in await on this latch are released once its count reaches zero.
                val latch = target as CountDownLatch
                latch.countDown()
            }
            else -> (target as PreviewContext).onDestroy()
        }
    }
}
