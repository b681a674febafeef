/*
 * Dispatches a click according to the integer action fixed at construction, casting target to
 * whatever that action needs, in the same style as ActionClickListener but for other screens.
 * Action 0 does the most work. It reads the current step fragment of a CustomThemeActivity and
 * either advances from the colour step, or builds a named theme option, checks it against existing
 * rules and applies it, asking for confirmation when a different rule already matches. The other
 * actions save notification toolbar tabs, open screens, show the wallpaper destination dialog,
 * forward a folder click, or close the host.
 */
package com.android.customization.picker.theme

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.android.wallpaper.model.LiveWallpaperInfo
import com.example.feedback_client.FeedbackFAQActivity
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.folder.FolderSuperLayout
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.videoclip.MainActivity
import com.weather.widget.WidgetWeatherActivity
import app.settings.icon.AccentColorFragment as ForecastFragment
import app.settings.icon.HostFragment

class MultiActionClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when (action)
        {
            0 -> {
                val customThemeActivity = target as CustomThemeActivity
                // The cast is nullable, so a missing fragment fails both type checks below and
                // reaches the IllegalStateException.
                val stepFragment = customThemeActivity.supportFragmentManager
                    .findFragmentById(R.id.custom_theme_step_container) as CustomThemeStepFragment?

                if (stepFragment is ColorStepFragment)
                {
                    val selection = customThemeActivity.selection
                    val colorPicker = stepFragment.optionsPicker
                    // The picker is refreshed from the selection's builder before the activity
                    // moves to the next step.
                    colorPicker.updateBuilder(selection.pluginMap)
                    customThemeActivity.showStep(customThemeActivity.step + 1)
                }
                else if (stepFragment is FireWormParticle)
                {
                    val selection = customThemeActivity.selection
                    val originalOption = selection.source
                    val newThemeId = originalOption.key
                    val newTitle = stepFragment.input.text.toString()

                    // The shared builder takes the original option's key as theme id and the typed
                    // text as title, and is then built.
                    val builder = selection.pluginMap
                    with(builder) {
                        themeId = newThemeId
                        title = newTitle
                    }
                    val newOption = builder.build()

                    // An option equal to the original skips the rule lookup; otherwise the first
                    // matching rule is taken, and a null rule list also yields null.
                    val rule = if (originalOption.matches(newOption))
                        null
                    else
                        customThemeActivity.ruleSet.provider.rules?.find { it.matches(newOption) }

                    // A conflicting rule needs confirmation: the positive button hands the rule to
                    // ThemeDialogClickListener, and cancel only closes the dialog.
                    if (rule != null)
                    {
                        val title = rule.name
                        AlertDialog.Builder(customThemeActivity)
                            .setTitle(customThemeActivity.getString(R.string.override_rule_warning_dialog_title, title))
                            .setMessage(customThemeActivity.getString(R.string.override_rule_warning_dialog_message, title))
                            .setPositiveButton(customThemeActivity.getString(R.string.override_rule_warning_dialog_action, title),
                                ThemeDialogClickListener(rule, 0, customThemeActivity))
                            .setNegativeButton(R.string.cancel, null)
                            .create()
                            .show()
                    }
                    else
                    {
                        customThemeActivity.applyOption(newOption)
                    }
                }
                else
                {
                    throw IllegalStateException("Unknown CustomThemeStepFragment")
                }
            }
            1 -> {
                val buffer = StringBuffer()
                val toolbarMoreActivity = target as NotificationToolbarMoreActivity
                // Five tab values are appended in a fixed order, each followed by ";", for example
                // "a;b;c;d;e;". A missing key is appended by StringBuffer as the text "null".
                val toggleText = buffer.append(toolbarMoreActivity.tabSelections["TAB_ALL_APPS"] as String?).append(";")
                    .append(toolbarMoreActivity.tabSelections["TAB_WIFI"] as String?).append(";")
                    .append(toolbarMoreActivity.tabSelections["TAB_DATA"] as String?).append(";")
                    .append(toolbarMoreActivity.tabSelections["TAB_BATTERY"] as String?).append(";")
                    .append(toolbarMoreActivity.tabSelections["TAB_BOOST"] as String?).append(";")

                // The string is saved before the activity is finished.
                SettingData.setNotificationToolbarMore(toolbarMoreActivity.activity, toggleText.toString())
                SettingData.getCommonEnableNotificationToolbar(toolbarMoreActivity.activity)
                toolbarMoreActivity.activity.finish()
            }
            2 -> {
                val mainActivity = target as MainActivity
                mainActivity.pickVideo(1001)
            }
            3 -> {
                val hostFragment = target as HostFragment
                hostFragment.refresh()
            }
            4 -> {
                val forecastFragment = target as ForecastFragment
                val wallpaper = forecastFragment.wallpaperInfo
                // Same destination dialog as ActionClickListener action 12, reached here through
                // the ForecastFragment alias.
                forecastFragment.wallpaperSetter.showDestinationDialog(
                    forecastFragment.getActivity(),
                    forecastFragment.getFragmentManager(),
                    forecastFragment,
                    wallpaper is LiveWallpaperInfo
                )
            }
            5 -> {
                val mainActivityFeedback = target as com.example.feedback_client.MainActivity
                mainActivityFeedback.startActivity(Intent(mainActivityFeedback, FeedbackFAQActivity::class.java))
            }
            6 -> {
                val parallaxView = target as ParallaxWallpaperDisplayWidgetView
                parallaxView.getContext()
            }
            7 -> {
                val folderLayout = target as FolderSuperLayout
                // Only acts when the layout sits in a Launcher; the click is forwarded as if the
                // layout's parent view had been tapped. In any other context nothing happens.
                if (folderLayout.getContext() is Launcher)
                {
                    val launcher = folderLayout.getContext() as Launcher
                    val folderView = folderLayout.getParent() as View
                    launcher.onClick(folderView)
                }
            }
            8 -> {
                val clockSetting = target as ClockSettingActivity
                clockSetting.finish()
            }
            9 -> {
                // A Context that is not an Activity makes this cast throw ClassCastException.
                val context = target as Context
                (context as Activity).finish()
            }
            else -> {
                // Any action outside 0 to 9 expects a ToolboxWeatherView; the weather screen is
                // started from its context and the view is then passed to onStarted.
                val weatherView = target as ToolboxWeatherView
                WidgetWeatherActivity.start(weatherView.getContext())
                WidgetWeatherActivity.onStarted(weatherView)
            }
        }
    }
}
