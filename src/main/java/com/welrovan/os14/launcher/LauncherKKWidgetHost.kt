/*
 * Maps a fixed set of built-in widget ids (8015–8104, plus a few others) to the launcher's own
 * widget views, preview images, minimum grid spans and a preset list of widget entries. createView
 * is the factory: it switches on the id and builds the matching view, passing the Long argument i
 * to views that keep per-instance state. getPreviewImage and getKKWidgetMinSpan are pure lookups
 * on the same ids. KKWidgetInfo builds entries whose min spans come from the shared Point
 * constants in the companion. The tables do not cover the same ids, so an id can have a preview
 * and a span while createView returns null for it.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import battery.BatteryWidget
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.b_2
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.widget.FreeStyleWrapView
import com.welrovan.os14.widget.clock.ClockDateView
import com.welrovan.os14.widget.clock.ClockView
import com.welrovan.os14.widget.flip.FlipWidgetView
import app.freestyle.style.FreeStyleLayerView
import widget.clock.ClockThemeWidget
import iosclock.SquareClockWidget
import iosclock.WideClockWidget
import kkwidget.CompactMediumWidget
import kkwidget.CompactSmallWidget
import kkwidget.CompactWidget
import kkwidget.DeviceWidget
import kkwidget.DigitalClockWidget
import app.widget2.GalleryWidget
import kkwidget.LargeStyleWidget
import kkwidget.MediumStyleWidget
import app.widget2.PhotoWidget
import kkwidget.SettingsWidget
import kkwidget.SmallStyleWidget
import kkwidget.StripWidget
import s8clock.S8ClockWidget
import search.SearchWidget
import switches.SwitchWidget
import weather.ClassicWeatherWidget
import weather.ForecastLargeWidget
import weather.ForecastWidget
import weather.IosWeatherWidget
import weather.S8WeatherWidget
import weather.YahooWeatherWidget
import widgetcolor.WidgetColorPresets

/**
 * Keeps the Launcher so that ids 8029, 8030, 8031 and 8032 build their views from it instead of
 * from the context passed to createView.
 */
class LauncherKKWidgetHost(@JvmField val mLauncher: Launcher) {

    /**
     * Returns null for any id without a case, including 8080, 8083, 8092 and the negative ids that
     * getPreviewImage does handle. appWidgetInfo is only read and changed for 8094. i reaches
     * PhotoWidget as a full Long; every other user gets i.toInt(), which keeps only the low 32
     * bits.
     */
    fun createView(context: Context, widgetId: Int, appWidgetInfo: LauncherAppWidgetInfo?, i: Long): LauncherKKWidgetHostView? {
        val mLauncher = this.mLauncher
        return when (widgetId) {
            8081 -> SearchWidget(context)
            // S8ClockWidget, SwitchWidget, DeviceWidget, GalleryWidget, FlipWidgetView and
            // FreeStyleLayerView all take this same narrowed value, so two entries with equal low
            // 32 bits share whatever state those views key on it.
            8087 -> S8ClockWidget(context, i.toInt())
            8015 -> ClockThemeWidget(context)
            8016 -> WideClockWidget(context)
            8017 -> SquareClockWidget(context)
            8018 -> SmallStyleWidget(context)
            8019 -> MediumStyleWidget(context)
            8020 -> LargeStyleWidget(context)
            8021 -> CompactSmallWidget(context)
            8022 -> CompactMediumWidget(context)
            // Three ids share one constructor call, so the view itself does not learn which of
            // them was requested. They differ only in getPreviewImage and getKKWidgetMinSpan (2x2,
            // 4x2, 4x4).
            8023, 8024, 8025 -> PhotoWidget(context, i)
            // The three flip ids differ only in the last constructor argument, 0, 1 or 2, in id
            // order.
            8026 -> FlipWidgetView(context, i.toInt(), 0)
            8027 -> FlipWidgetView(context, i.toInt(), 1)
            8028 -> FlipWidgetView(context, i.toInt(), 2)
            // The same view class also backs 8103 below, built there from the plain context
            // instead of the Launcher.
            8029 -> SettingsWidget(mLauncher)
            8030 -> DeviceWidget(mLauncher, i.toInt())
            8031 -> ClockDateView(mLauncher, null)
            8032 -> {
                // The compose view is built from the Launcher, and i.toInt() becomes its widgetId
                // before anything reads it.
                val composeWidgetView = ComposeWidgetView(mLauncher, null)
                val id = i.toInt()
                composeWidgetView.widgetId = id
                val parent = composeWidgetView.parent as ViewGroup?
                if (parent != null) {
                    parent.setPadding(0, 0, 0, 0)
                }
                composeWidgetView.updateType(e_2.u(composeWidgetView.context, id))
                // Mode 0 is Context.MODE_PRIVATE. The key is suffixed with the id, so for id 7 it
                // reads "pref_widget_color7", and a widget that never saved a color yields 0.
                val color = composeWidgetView.context.getSharedPreferences("widget_cfg_pref_name", 0)
                    .getInt("pref_widget_color$id", 0)
                // Preset whose first entry matches the saved color, else the second preset
                val colorPreset = WidgetColorPresets.presets.firstOrNull { it[0] == color }
                    ?: WidgetColorPresets.presets[1]
                colorPreset.size
                composeWidgetView.widgetId = id
                composeWidgetView.updateType(e_2.u(composeWidgetView.context, id))
                composeWidgetView
            }
            8089 -> SwitchWidget(context, i.toInt())
            8090 -> ClockView(context, null)
            8091 -> {
                val freeStyleWrapView = FreeStyleWrapView(context, null)
                // Any layer view already on the wrapper is detached first, so after this block the
                // wrapper holds exactly the one FreeStyleLayerView added below.
                val oldLayerView = freeStyleWrapView.layerView
                if (oldLayerView != null) {
                    freeStyleWrapView.removeView(oldLayerView)
                }
                // The layer is built from the wrapper's context and tied to this instance through
                // i.toInt().
                val layerView = FreeStyleLayerView(freeStyleWrapView.context, i.toInt())
                freeStyleWrapView.layerView = layerView
                freeStyleWrapView.addView(layerView)
                freeStyleWrapView
            }
            // Two ids produce the same digital clock view. getKKWidgetMinSpan gives 8093 a 2x1
            // minimum and 8101 a 2x2 one.
            8093, 8101 -> DigitalClockWidget(context)
            8094 -> {
                // The passed widget info is resized before the view exists, so callers see the new
                // spans on the same object they handed in.
                val desktopGridRow = SettingData.getDesktopGridRow(context)
                val desktopGridColumn = SettingData.getDesktopGridColumn(context)
                // spanX always becomes the full desktop column count. spanY is forced to 2 only on
                // grids with 7 or more rows. Example: a 5x6 grid gives spanX 5 with spanY
                // unchanged, while a 4x7 grid gives spanX 4 and spanY 2.
                if (appWidgetInfo != null) {
                    appWidgetInfo.spanX = desktopGridColumn
                    if (desktopGridRow >= 7) {
                        appWidgetInfo.spanY = 2
                    }
                }
                YahooWeatherWidget(context)
            }
            8095 -> S8WeatherWidget(context)
            8096 -> BatteryWidget(context)
            8097 -> {
                try {
                    // The iOS-style weather view is chosen when either launcher flag is set;
                    // otherwise the classic one is used.
                    if (Utilities.IS_IOS_LAUNCHER || Utilities.IS_OS14_LAUNCHER) {
                        IosWeatherWidget(context)
                    } else {
                        ClassicWeatherWidget(context)
                    }
                } catch (e: Exception) {
                    null
                }
            }
            8098 -> ForecastWidget(context)
            8099 -> ForecastLargeWidget(context)
            8100 -> CompactWidget(context)
            8102 -> GalleryWidget(context, i.toInt())
            8103 -> SettingsWidget(context)
            8104 -> StripWidget(context)
            else -> null
        }
    }

    companion object {
        /**
         * These three are private and are reached only through getKKWidgetMinSpan and
         * KKWidgetInfo. MINSPAN_WEATHER_WIDGET covers 8083, 8095 and 8103.
         */
        private val MINSPAN_CLEANER_WIDGET = Point(1, 1)
        private val MINSPAN_GOOGLE_SEARCH_WIDGET = Point(2, 1)
        private val MINSPAN_WEATHER_WIDGET = Point(3, 1)
        /**
         * Several public constants hold equal values (3x1 for switch and Yahoo weather, 2x2 for
         * battery and MINSPAN_2x2, 1x1 for MINSPAN_WIDGET). They are still separate Point objects,
         * so changing one leaves the others alone.
         */
        @JvmField
        val MINSPAN_SWITCH_WIDGET = Point(3, 1)
        @JvmField
        val MINSPAN_DIGITAL_CLOCK_WIDGET= Point(2, 1)
        @JvmField
        val MINSPAN_WIDGET = Point(1, 1)
        @JvmField
        val MINSPAN_YAHOO_WEATHER = Point(3, 1)
        @JvmField
        val MINSPAN_S8_WEATHER = Point(2, 1)
        @JvmField
        val MINSPAN_BATTERY = Point(2, 2)
        @JvmField
        val MINSPAN_2x2 = Point(2, 2)
        @JvmField
        val MINSPAN_4x1 = Point(4, 1)
        @JvmField
        val MINSPAN_4x2 = Point(4, 2)
        @JvmField
        val MINSPAN_4x4 = Point(4, 4)
        @JvmField
        val MINSPAN_4x3 = Point(4, 3)

        // Preview drawable of a built-in widget, 0 when there is none
        @JvmStatic
        fun getPreviewImage(item: LauncherAppWidgetInfo): Int {
            // Only items with itemType 5 are looked up. Any other type, or an id not listed, falls
            // through to return 0.
            if (item.itemType == 5) {
                // The three negative ids have preview images but no case in createView or
                // getKKWidgetMinSpan, so they fall to null there and to the 1x1 default here.
                when (item.appWidgetId) {
                    8080 -> return 2131233874
                    8081 -> return 2131233904
                    8083 -> return 2131233907
                    8087 -> return 2131233901
                    -1002 -> return 2131233882
                    -1001 -> return 2131233905
                    -1000 -> return 2131233906
                    8015 -> return 2131233887
                    8016 -> return 2131233888
                    8017 -> return 2131233889
                    8018 -> return 2131233891
                    8019 -> return 2131233892
                    8020 -> return 2131233893
                    8021 -> return 2131233885
                    8022 -> return 2131233886
                    8023 -> return 2131233894
                    8024 -> return 2131233895
                    8025 -> return 2131233896
                    8026 -> return 2131233877
                    8027 -> return 2131233878
                    8028 -> return 2131233879
                    8029 -> return 2131232766
                    8030 -> return 2131231460
                    8031 -> return 2131233875
                    8032 -> return 2131232444
                    8089 -> return 2131233421
                    8090 -> return 2131231041
                    8091 -> return 2131231488
                    8092 -> return 2131233873
                    8093 -> return 2131233876
                    8094 -> return 2131233908
                    8095 -> return 2131233881
                    8096 -> return 2131233884
                    8097 -> return 2131233898
                    8098 -> return 2131233899
                    8099 -> return 2131233900
                    8100 -> return 2131233897
                    8101 -> return 2131233890
                    8102 -> return 2131233902
                    8103 -> return 2131233903
                    8104 -> return 2131233883
                }
            }
            return 0
        }

        @JvmStatic
        fun getKKWidgetMinSpan(id: Int): Point {
            // These four checks run before the when, but none of their ids appear in it, so moving
            // them into the when would not change any result. 8087 ends up 1x1.
            if (id == 8080) {
                return MINSPAN_CLEANER_WIDGET
            }
            if (id == 8081) {
                return MINSPAN_GOOGLE_SEARCH_WIDGET
            }
            if(id== 8083){
                return MINSPAN_WEATHER_WIDGET
            }
            if(id== 8087){
                return MINSPAN_WIDGET
            }

            // Every listed id returns one of the companion's shared Point objects, and Point
            // fields are public. A caller that changes x or y on the result changes the minimum
            // span for every later lookup of the ids mapped to it.
            return when (id) {
                8015, 8017, 8018, 8021, 8023, 8026 -> MINSPAN_2x2
                8016, 8019, 8022, 8024, 8028, 8029, 8030 -> MINSPAN_4x2
                8020, 8025 -> MINSPAN_4x4
                8027 -> MINSPAN_4x1
                8089 -> MINSPAN_SWITCH_WIDGET
                8090, 8091, 8092 -> MINSPAN_WIDGET
                8093 -> MINSPAN_DIGITAL_CLOCK_WIDGET
                8094 -> MINSPAN_YAHOO_WEATHER
                // This gives 8095 a 3x1 minimum, while KKWidgetInfo gives its 8095 entry
                // MINSPAN_S8_WEATHER (2x1). Which value applies depends on which path the caller
                // reads.
                8095, 8103 -> MINSPAN_WEATHER_WIDGET
                8096 -> MINSPAN_BATTERY
                8097, 8100, 8101, 8102 -> MINSPAN_2x2
                8098 -> MINSPAN_4x2
                8099 -> MINSPAN_4x4
                8104 -> MINSPAN_4x1
                else -> Point(1, 1)
            }
        }

        @JvmStatic
        val KKWidgetInfo: ArrayList<ItemInfo>
            get() {
                // The getter builds a fresh list and fresh entries on every access, so callers may
                // change the returned items without affecting later reads.
                val arrayList = java.util.ArrayList<ItemInfo>()
                var launcherAppWidgetInfo: LauncherAppWidgetInfo
                // IS_IOS_LAUNCHER alone picks the long preset list. IS_OS14_LAUNCHER, which
                // createView checks for 8097, plays no part here.
                if (Utilities.IS_IOS_LAUNCHER) {
                    // Each block sets spanX/spanY and minSpanX/minSpanY on the current entry. It
                    // then hands the list, that entry and the next id to b_2.l, and the entry that
                    // call returns is the one the next block configures.
                    launcherAppWidgetInfo = LauncherAppWidgetInfo(8015, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    // The first entry is 2x2 with a 2x2 minimum. Each later block follows the same
                    // pattern, and its span always equals its minimum span except for 8081.
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8016, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8017, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8097, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8098, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8099, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 4
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x4.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x4.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8102, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8023, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8024, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8025, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 4
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x4.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x4.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8021, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8022, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8018, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8019, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8020, 5)
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 4
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x4.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x4.y
                    // Battery uses the MINSPAN_BATTERY constant rather than MINSPAN_2x2. Both are
                    // 2x2, so the result is the same, but changing one does not change the other.
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8096, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_BATTERY.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_BATTERY.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8104, 5)

                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 1
                    launcherAppWidgetInfo.minSpanX = MINSPAN_4x1.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_4x1.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8101, 5)

                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8081, 5)


                    // The search entry takes a 4x1 span but only a 2x1 minimum, so it is placed
                    // wide yet may be shrunk down to 2x1.
                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 1
                    launcherAppWidgetInfo.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                    // The search entry is added directly with arrayList.add instead of through
                    // b_2.l. The 8094 entry created next is finished and added by the shared tail
                    // after the branch.
                    arrayList.add(launcherAppWidgetInfo)
                    launcherAppWidgetInfo = LauncherAppWidgetInfo(8094, 5)

                } else {
                    // This branch starts with 8100 at 2x2. Through b_2.l it then chains 8081,
                    // 8094, 8095 and finally 8103, and the shared tail configures 8103.
                    launcherAppWidgetInfo = LauncherAppWidgetInfo(8100, 5)
                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 2
                    launcherAppWidgetInfo.minSpanX = MINSPAN_2x2.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_2x2.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8081, 5)

                    launcherAppWidgetInfo.spanX = 4
                    launcherAppWidgetInfo.spanY = 1
                    launcherAppWidgetInfo.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8094, 5)

                    // The Yahoo weather entry here is 3x1 with its 3x1 minimum, unlike createView,
                    // which for 8094 stretches a placed widget across the grid.
                    launcherAppWidgetInfo.spanX = 3
                    launcherAppWidgetInfo.spanY = 1
                    launcherAppWidgetInfo.minSpanX = MINSPAN_YAHOO_WEATHER.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_YAHOO_WEATHER.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8095, 5)

                    launcherAppWidgetInfo.spanX = 2
                    launcherAppWidgetInfo.spanY = 1
                    launcherAppWidgetInfo.minSpanX = MINSPAN_S8_WEATHER.x
                    launcherAppWidgetInfo.minSpanY = MINSPAN_S8_WEATHER.y
                    launcherAppWidgetInfo = b_2.l(arrayList, launcherAppWidgetInfo, 8103, 5)
                }
                // Shared tail: whichever entry the branch ended on (8094 in the iOS branch, 8103
                // otherwise) is set to 3x1 with a 3x1 minimum and appended as the last item of the
                // list.
                launcherAppWidgetInfo.spanX = 3
                launcherAppWidgetInfo.spanY = 1
                launcherAppWidgetInfo.minSpanX = MINSPAN_YAHOO_WEATHER.x
                launcherAppWidgetInfo.minSpanY = MINSPAN_YAHOO_WEATHER.y
                arrayList.add(launcherAppWidgetInfo)
                return arrayList
            }
    }

}
