/*
 * Builds a home-screen widget whose content comes from a JSON layer configuration. updateType
 * picks the configuration and parses it into a ClockFreeStyleBean, then inflates one container per
 * layer and styles each child from its ViewInfo through parseViewInfo and getBgDrawable. Each
 * built view is kept in childs, tagged with its layer bean or ViewInfo, and onMeasure turns those
 * fractional positions into pixel sizes and constraints. Battery views follow the sticky battery
 * broadcast and a receiver that is registered while the widget is attached, and music views follow
 * the first active media session through one shared MediaController callback. Gallery images are
 * picked through the hosting ComponentRegistry, masked in the companion, cached per widget id and
 * restored on the next build.
 */
package com.welrovan.os14.launcher.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.graphics.drawable.StateListDrawable
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.os.BatteryManager
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AnalogClock
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.databinding.ClockFreeStyleTextClockLayoutBinding
import com.welrovan.os14.launcher.databinding.CustomTextClockLayoutBinding
import com.welrovan.os14.launcher.databinding.CustomWidgetImageViewChildBinding
import com.welrovan.os14.launcher.databinding.CustomWidgetMarqueeTextViewChildBinding
import com.welrovan.os14.launcher.databinding.CustomWidgetShapeImageViewChildBinding
import com.welrovan.os14.launcher.databinding.CustomWidgetTextClockChildBinding
import com.welrovan.os14.launcher.databinding.CustomWidgetTextViewChildBinding
import com.welrovan.os14.launcher.databinding.LibClockWidgetLayoutBinding
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.welrovan.os14.launcher.util.FileUtil
import com.welrovan.os14.launcher.util.UIUtil
import com.welrovan.os14.widget.OSBasicWidget
import com.lib.request.PrefUtils
import com.lib.widgetbox.clockcalenderwidget.data.ViewInfo
import com.lib.widgetbox.clockcalenderwidget.data.ViewPosition
import com.weather.widget.CustomInspectLiuDigitalClock

import common.IconUtils

import config.WidgetConfigStore

import app.freestyle.style.FreeStyleLayerView

import host.ComponentRegistry

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.regex.Pattern

import kotlin.math.min

import util.FeatureFlags

/**
 * Widget view whose content is built entirely by updateType. onMeasure only sizes the views that
 * updateType recorded in childs, so updateType has to run before those children get their
 * configured sizes.
 */
@SuppressLint("DiscouragedApi","PrivateApi")
class ComposeWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : OSBasicWidget(context, attrs, defStyleAttr) {

    override fun getTitle(): String {
        return ""
    }

    private val TAG = "ComposeWidgetView"

    /**
     * Battery level icons in configuration order. configBatteryList shows a leading run of them in
     * proportion to the charge.
     */
    private val batteryListView = ArrayList<View>()

    /**
     * Set only for a "free_style" layer. updateType removes the previous instance from the
     * container before it adds a new one.
     */
    var freeStyleWidgetView: FreeStyleLayerView? = null
        private set
    /**
     * TextView whose configured text was "battery_level". batteryReceiver rewrites it as "N%" on
     * each broadcast.
     */
    var batteryTextView: TextView? = null
        private set
    /**
     * ImageView of a battery_clip view that holds a ClipDrawable. Its level is the charge times
     * 100, because ClipDrawable levels run from 0 to 10000, so 47% gives 4700.
     */
    var batteryClipView: ImageView? = null
        private set
    /**
     * Last configuration that parsed successfully. onMeasure reads its span_x and span_y, and a
     * failed parse in updateType leaves the previous value in place.
     */
    private var mClockFreeStyleBean: ClockFreeStyleBean? = null

    // Fallback layout used when neither an asset nor a local config is found
    private val tempCfg = """
        {
        "name": "love_heart_gallery_2",
        "version": 1,
        "layer": [
            {
                "type":"gallery_widget_1",
                "views": [
                    {       
                        "view_id": "love_2_gallery_mask",
                        "view_type": "ImageView",
                        "bg": "",
                        "position": {
                            "x": 0.5,
                            "y": 0.5,
                            "width": 0,
                            "height": 0,
                            "dim_ratio":"1:1"
                        }
                    }
                ],
                "position": {
                    "x": 0,
                    "y": 0,
                    "width": 1,
                    "height": 1
                }
            },
            {
                "type": "free_style",
                "position": {
                    "x": 0,
                    "y": 0,
                    "width": 1,
                    "height": 1
                }
            }
            
        ],
        "span_x": 4,
        "span_y": 3,
        "可配置模板": ""
    }
    """

    /**
     * One callback shared across controllers. updateMediaController moves it from the old
     * controller to the new one, and unregisterMusicListener removes it.
     */
    private var mediaMetadataCallback: MediaController.Callback?=null
    /**
     * Every view built by updateType, both layer containers and item views. onMeasure walks this
     * list to apply positions, and updateType clears it before each rebuild.
     */
    private val childs = ArrayList<View>()
    /**
     * Controller of the bound media session, which toggleMusicPlayback uses for play and pause. It
     * stays null until a session with a playback state is bound.
     */
    private var mediaController: MediaController? = null
    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so battery views
     * update only while the widget is attached.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Falls back to 100 when the broadcast carries no level.
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
            batteryTextView?.text = "$level%"
            if (batteryClipView?.drawable is ClipDrawable){
                (batteryClipView?.drawable as ClipDrawable).level = level*100
            }
            // The list icons are recomputed from the sticky broadcast read by batteryLevel, not
            // from the level in this intent.
            configBatteryList()
        }
    }

    /**
     * Shows the first icons of batteryListView in proportion to the charge and hides the rest.
     * With 5 icons each step is 100/5 = 20. At 47%, 47/20 + 1 = 3, so indexes 0 to 2 are visible.
     * At 0% one icon stays visible, and at 100%, 100/20 + 1 = 6 covers all five.
     */
    fun configBatteryList(){
        if (!batteryListView.isNullOrEmpty()){
            val curBatteryLevel = batteryLevel
            val halfBatteryLevel = 100/batteryListView.size
            batteryListView.forEachIndexed { index, view ->
                view.visibility = if (index<(curBatteryLevel/halfBatteryLevel)+1) View.VISIBLE
                else View.INVISIBLE
            }
        }
    }

    /**
     * Applies one ViewInfo to an existing view. TextViews get font, text color, text or clock
     * format, and text size, then image and text views get the bg image. mName is the widget's own
     * directory, searched first for fonts and images before the app assets and drawable resources.
     */
    private fun parseViewInfo(it: ViewInfo, view: View, mName: File){
        val textView = view as? TextView
        val imageView = view as? ImageView
        val shapedImgView = view as? ShapeableImageView
        textView?.let { tv ->
            val fontPath = it.text_font
            // The font is looked up as a file in the widget directory, then under fonts/ in the
            // app assets. If both lookups fail, font is null.
            val font = runCatching { Typeface.createFromFile(File(mName,fontPath)) }.getOrNull()
                ?: runCatching { Typeface.createFromAsset(context.assets, "fonts/$fontPath") }.getOrNull()
            if (font != Typeface.DEFAULT) {
                tv.typeface = font
            }
            // Two space-separated colors make a selector: the first applies while the view is
            // selected and the second otherwise, and an unparsable color becomes white. For
            // example, "#FFFFFF #80FFFFFF" gives opaque white when selected and translucent white
            // otherwise. A single color is applied only if it parses.
            if (it.text_color.isNotEmpty()){
                val colors = it.text_color.split(" ")
                if (colors.size > 1) {
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_selected), intArrayOf(),
                    )
                    val c0 = runCatching { Color.parseColor(colors[0]) }.getOrDefault(Color.WHITE)
                    val c1 = runCatching { Color.parseColor(colors[1]) }.getOrDefault(Color.WHITE)
                    val colors = intArrayOf(c0,c1)
                    val stateList = ColorStateList(states, colors)
                    tv.setTextColor(stateList)
                }else{
                    runCatching { Color.parseColor(it.text_color) }.getOrNull()?.let { textColor ->
                        tv.setTextColor(textColor)
                    }
                }

            }
            // When FeatureFlags.customClockText is on and the target is a TextClock, the text is
            // used as the clock format for both 12- and 24-hour modes. Otherwise it is literal
            // text or one of the computed keywords below.
            if (it.text.isNotEmpty()){
                if (FeatureFlags.customClockText && tv is TextClock){
                    // For this one pattern, the word week is replaced by "week N" using the
                    // current week of the year, fixed at build time. In week 23 the format becomes
                    // "MMMM dd'th', 'week 23'".
                    if (it.text == "MMMM dd'th', 'week'"){
                        val weekStr = "week ${Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)}"
                        val text = it.text.replace("week", weekStr)
                        tv.format12Hour = text
                        tv.format24Hour = text
                    }else{
                        tv.format12Hour = it.text
                        tv.format24Hour = it.text
                    }
                }else{
                    // Computed keywords are evaluated once, here. Only battery_level is refreshed
                    // later, by batteryReceiver.
                    val text = when (it.text) {
                        "battery_level" -> {
                            // Remembers this view so the receiver can rewrite the percentage
                            // later.
                            batteryTextView = tv
                            "$batteryLevel%"
                        }
                        "countdown_new_year" -> {
                            // Counts the days left including today. In a 365-day year, day 1 gives
                            // 365 and day 365 gives 1. The leap-year test follows the Gregorian
                            // rule.
                            val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                            val year = Calendar.getInstance().get(Calendar.YEAR)
                            val isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
                            val countdown = if (isLeapYear) 366 - dayOfYear + 1 else 365 - dayOfYear + 1
                            countdown.toString()
                        }
                        "today_length" -> {
                            // Share of the day elapsed, truncated. At 18:30 the minute of day is
                            // 1110, and 1110 / 1440 * 100 = 77.08, shown as "77%".
                            val curMinuteOfDay = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY))*60 + Calendar.getInstance().get(Calendar.MINUTE)
                            ((curMinuteOfDay/(60f*24))*100).toInt().toString()+"%"
                        }
                        "ram_size" -> {
                            // total stays 0 if /proc/meminfo cannot be read.
                            var total = 0L
                            try {
                                val reader = BufferedReader(FileReader("/proc/meminfo"), 8192)
                                // The first line of /proc/meminfo is MemTotal in kB, so the second
                                // whitespace-separated token times 1024 gives the total in bytes.
                                val totalStr = reader.readLine().split("\\s+".toRegex())
                                total = totalStr[1].toInt()*1024L
                                reader.close()
                            } catch (e: IOException) {
                            }
                            val mActivityManager =
                                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            val mi = ActivityManager.MemoryInfo()
                            mActivityManager.getMemoryInfo(mi)
                            val availMem = mi.availMem
                            // With 6 GiB total and 2.5 GiB available, mem is 3.5 GiB and the text
                            // becomes "3.5GB".
                            val mem = total - availMem
                            // One decimal of GB in use, e.g. "7.6GB".
                            val dStr = DecimalFormat("###0.0").format(mem/1024.0/1024/1024)
                            "${dStr}GB"
                        }
                        else -> it.text
                    }
                    tv.text = text
                }
            }
            // Sizes are in dp. A value of 0 or less keeps the layout's own size.
            if (it.text_size > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.text_size.toFloat())
            }
        }
        // bg works like text_color. Two space-separated names give a selected image and a default
        // image, and a single name replaces the current image.
        if (it.bg.isNotEmpty()){
            val bgs = it.bg.split(" ")
            var firstDrawable: Drawable
            if (bgs.size>1){
                val drawable1 = getBgDrawable(mName,bgs[0])
                val drawable2 = getBgDrawable(mName,bgs[1])
                val stateListDrawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), drawable1)
                    addState(intArrayOf(), drawable2)
                }
                firstDrawable = stateListDrawable
                // ShapeableImageView is itself an ImageView, so it must be tested first. There the
                // image becomes the background, while plain image views take it as their drawable.
                when {
                    shapedImgView != null -> shapedImgView.background = firstDrawable
                    imageView != null -> imageView.setImageDrawable(firstDrawable)
                    textView != null -> textView.background = firstDrawable
                    else -> return
                }
            }else{
                firstDrawable = getBgDrawable(mName,it.bg)
                when {
                    shapedImgView != null -> {
                        // If the view already holds a stateful StateListDrawable, the single image
                        // becomes its selected state and the default state is empty. The image
                        // then shows only while the view is selected.
                        if (shapedImgView.background is StateListDrawable && shapedImgView.background.isStateful) {
                            val sDrawable = StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_selected), firstDrawable)
                                addState(intArrayOf(), null)
                            }
                            shapedImgView.background = sDrawable
                        } else {
                            shapedImgView.background = firstDrawable
                        }
                    }
                    imageView != null -> {
                        if (imageView.drawable is StateListDrawable && imageView.drawable.isStateful) {
                            val sDrawable = StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_selected), firstDrawable)
                                addState(intArrayOf(), null)
                            }
                            imageView.setImageDrawable(sDrawable)
                        } else {
                            imageView.setImageDrawable(firstDrawable)
                        }
                    }
                    textView != null -> {
                        if (textView.background is StateListDrawable && textView.background.isStateful) {
                            val sDrawable = StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_selected), firstDrawable)
                                addState(intArrayOf(), null)
                            }
                            textView.background = sDrawable
                        } else {
                            textView.background = firstDrawable
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent by registering a null receiver, which returns
     * the last broadcast without registering anything. The value is 100 when no broadcast is
     * available.
     */
    private val batteryLevel: Int
        get() {
            val batteryStatus: Intent? = context.registerReceiver(
                null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)?:100
            return level
        }

    /**
     * Resolves an image name to a drawable: first as a file in the widget directory mName, then as
     * a drawable resource named by the part before the first dot. For example, "dial_1.png" tries
     * mName/dial_1.png and then the drawable resource dial_1. Every failure yields a transparent
     * ColorDrawable, so the result is never null.
     */
    private fun getBgDrawable(mName: File, bg: String):Drawable {
        // Only letters, digits, underscore and dot are accepted, so any name with a path separator
        // is rejected before the file system is touched.
        if (bg.isEmpty() || Pattern.compile("[a-zA-Z0-9_\\.]+").matcher(bg).matches().not()){
            Log.e("getBgDrawable", "Invalid bg parameter: $bg")
            return ColorDrawable(Color.TRANSPARENT)
        }
        val mE = runCatching {
            val file = File(mName, bg)
            // Drawable.createFromPath returns null for a missing or undecodable file, which falls
            // through to the resource lookup.
            Drawable.createFromPath(file.absolutePath)
        }.onFailure {
            Log.e("getBgDrawable", "Failed to create drawable from path: ${it.message}")
        }.getOrNull()
        if (mE != null){
            return mE
        }
        val bgParams = bg.split(".")
        val dName = bgParams.firstOrNull() ?: ""
        if (dName.isEmpty()) {
            Log.e("getBgDrawable", "Invalid drawable name: $bg")
            return ColorDrawable(Color.TRANSPARENT)
        }
        // getIdentifier returns 0 when the app package has no drawable of that name.
        val id = resources.getIdentifier(
            dName,
            "drawable",
            context.packageName
        )
        if (id == 0) {
            return ColorDrawable(Color.TRANSPARENT)
        }
        val res = runCatching {
            ResourcesCompat.getDrawable(resources, id, null)
                ?: ColorDrawable(Color.TRANSPARENT)
        }
        res.exceptionOrNull()?.let {
            Log.e("getBgDrawable", "Failed to get drawable resource: ${it.message}")
        }
        return res.getOrDefault(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Runs after the base init, so these zero insets replace whatever values the base class set.
     */
    override fun init() {
        super.init()
        mWidgetContainer.insetX = 0
        mWidgetContainer.insetY = 0
    }

    /**
     * Measures the container to a shape fixed by the configuration's span. It then converts each
     * child's fractional ViewPosition into pixels or constraints and measures the child with them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var mWidth = mWidgetContainer.measuredWidth
        var mHeight = mWidgetContainer.measuredHeight
        val minSize = min(mWidth, mHeight)

        // A 2x2 span is forced square at the smaller side, and a 4x2 span is forced to a
        // height/width ratio of 0.48. At 1000x600 the ratio is 0.6 > 0.48, so height becomes 480.
        // At 1000x400 the ratio is 0.4, so width becomes 400 / 0.48 = 833. Other spans keep the
        // measured size.
        mClockFreeStyleBean?.let {
            if (it.span_x == 2 && it.span_y == 2) {
                mWidth = minSize
                mHeight = minSize
            } else if (it.span_x == 4 && it.span_y == 2) {
                if (mHeight.toFloat() / mWidth > 0.48) {
                    mHeight = (mWidth * 0.48).toInt()
                } else {
                    mWidth = (mHeight / 0.48).toInt()
                }
            }
        }
        mWidgetContainer.measure(
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        )
        // Layer roots carry a ClockFreeStyleLayerBean tag and item views a ViewInfo tag. Views
        // with any other tag keep their earlier measurement.
        childs.forEach {
            val vp: ViewPosition? = if (it.tag is ClockFreeStyleLayerBean) (it.tag as ClockFreeStyleLayerBean).position else if (it.tag is ViewInfo) {
                (it.tag as ViewInfo).position
            }else null
            // Positive width and height fractions are multiplied by the container size, so width
            // 0.25 in a 1000 px wide container gives 250 px. A value of 0 keeps the size from the
            // layout.
            vp?.let { position ->
                if (position.width > 0) it.layoutParams.width =
                    (position.width * mWidth).toInt()
                if (position.height > 0) it.layoutParams.height =
                    (position.height * mHeight).toInt()
                // Inside a ConstraintLayout the view is centred on the parent and x and y act as
                // biases: 0 means start or top, 1 means end or bottom, and fractions in (0, 1]
                // also set the percent size. Other parents get margins instead, with left = x * (1
                // - width) * containerWidth. So x 0.5 with width 0.2 in 1000 px gives 400 px,
                // which centres the 200 px view.
                if (it.parent is ConstraintLayout) {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        verticalBias = position.y
                        horizontalBias = position.x
                        dimensionRatio = position.dim_ratio
                        if (position.width > 0.0 && position.width <= 1.0) {
                            matchConstraintPercentWidth = position.width
                        }
                        if (position.height > 0.0 && position.height <= 1.0) {
                            matchConstraintPercentHeight = position.height
                        }
                    }
                } else {
                    (it.layoutParams as MarginLayoutParams).leftMargin =
                        (position.x * ((1 - position.width) * mWidth)).toInt()
                    (it.layoutParams as MarginLayoutParams).topMargin =
                        (position.y * ((1 - position.height) * mHeight)).toInt()
                }
                // Children with a known pixel size are measured exactly. Those left at 0 or
                // wrap_content are measured unspecified and take their content size.
                it.measure(
                    if (it.layoutParams.width > 0) MeasureSpec.makeMeasureSpec(
                        it.layoutParams.width,
                        MeasureSpec.EXACTLY
                    )
                    else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    if (it.layoutParams.height > 0) MeasureSpec.makeMeasureSpec(
                        it.layoutParams.height,
                        MeasureSpec.EXACTLY
                    )
                    else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
            }
        }
    }

    /**
     * Creates a detached view for a ViewInfo.view_type, with attachToRoot false so the caller adds
     * it. Unknown types return null, and that ViewInfo is then skipped. The caller overwrites the
     * string tag set here with the ViewInfo itself.
     */
    private fun inflaterItemView(view_type: String, from: LayoutInflater): View? {
        return when (view_type) {
            "TextView" -> {
                CustomWidgetTextViewChildBinding.inflate(from, this, false).root.apply {
                    tag = "text_view"
                }
            }
            "ImageView" -> {
                CustomWidgetImageViewChildBinding.inflate(from, this, false).root.apply {
                    tag = "text_view"
                }
            }
            "MarqueeTextView" -> {
                CustomWidgetMarqueeTextViewChildBinding.inflate(from, this, false).root.apply {
                    tag = "text_view"
                }
            }
            "ShapeImageView" -> {
                CustomWidgetShapeImageViewChildBinding.inflate(from, this, false).root.apply {
                    tag = "text_view"
                }
            }
            "TextClock" -> {
                CustomWidgetTextClockChildBinding.inflate(from, this, false).root.apply {
                    tag = "text_clock"
                }
            }
            else -> null
        }
    }

    /**
     * Rebuilds the widget for widgetType. It loads and parses a configuration, drops all views and
     * listeners from the previous build, builds one container per layer in layer order, and
     * requests a new layout.
     */
    fun updateType(widgetType: String) {
        this.widgetType = widgetType
        // Known types map to bundled asset files. The empty type picks a default that depends on
        // the launcher build, and unknown types map to "" so only a local configuration can apply.
        val cfgfile = when (widgetType) {
            "internal_widget_1" -> {
                "internal_widget_cfg_1.json"
            }
            "internal_widget_2" -> {
                "internal_widget_cfg_2.json"
            }
            "internal_widget_4" -> {
                "internal_widget_cfg_4.json"
            }
            "love_heart_1" -> {
                "love_heart_widget_cfg_1.json"
            }
            "internal_widget_3" -> {
                "internal_widget_cfg_3.json"
            }
            "love_heart_2" -> {
                "love_heart_widget_cfg_2.json"
            }
            "love_heart_3" -> {
                "love_heart_widget_cfg_3.json"
            }
            "love_heart_4" -> {
                "love_heart_widget_cfg_4.json"
            }
            "love_heart_5" -> {
                "love_heart_widget_cfg_5.json"
            }
            "love_heart_6" -> {
                "love_heart_widget_cfg_6.json"
            }
            "love_heart_gallery_1" -> {
                "love_heart_gallery_widget_cfg_1.json"
            }
            "love_heart_gallery_2" -> {
                "love_heart_gallery_widget_cfg_2.json"
            }
            "" -> if (Utilities.IS_OS14_LAUNCHER) "internal_widget_cfg_3.json" else "love_heart_widget_cfg_1.json"
            else -> ""
        }
        // Lookup order: the bundled asset first, then layer_cfg.json in the widget's own
        // directory, then the built-in tempCfg. An empty layer_cfg.json counts as missing, and
        // errors while reading it are only printed.
        var json = if (cfgfile.isNotEmpty()) FileUtil.readAssetFile(context, cfgfile) else ""
        if (json.isEmpty()){
            var isLocalCfg = false
            try {
                val rootPath = PrefUtils.getWidgetDir(context, widgetType)
                if (rootPath.exists() && rootPath.isDirectory){
                    val file = File(rootPath, "layer_cfg.json")
                    if (file.exists() && file.length()>0){
                        json = PrefUtils.readText(file)
                        isLocalCfg = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!isLocalCfg){
                json = tempCfg
            }
        }
        // A parse failure is swallowed and leaves mClockFreeStyleBean at its previous value, so
        // the layers built below may come from the earlier configuration.
        runCatching {
            mClockFreeStyleBean = Gson().fromJson(json, ClockFreeStyleBean::class.java)
        }
        // Everything tied to the old views is dropped before removeAllViews, so battery and music
        // updates no longer reach views that are gone.
        childs.clear()
        batteryClipView = null
        batteryTextView = null
        batteryListView.clear()
        unregisterMusicListener()
        musicButton = null
        singerTv = null
        songTv = null
        mWidgetContainer.removeAllViews()
        // A null bean or null layer list builds nothing, and layer types not listed below are
        // ignored.
        mClockFreeStyleBean?.layer?.forEach {
            val id = it.type
            when (id) {
                "text_clock_1" -> {
                    // Item views are found in the fixed template by resource id name and styled in
                    // place. Entries without a matching id are skipped, and the first exception
                    // ends the loop for the remaining entries.
                    val mName = PrefUtils.getWidgetDir(context, mClockFreeStyleBean!!.name)
                    val themeView =
                        ClockFreeStyleTextClockLayoutBinding.inflate(LayoutInflater.from(context),this,false)
                    themeView.root.tag = it
                    childs.add(themeView.root)
                    mWidgetContainer.addView(themeView.root)
                    runCatching {
                        it.views?.forEach {
                            val viewId = resources.getIdentifier(
                                it.view_id,
                                "id",
                                context.packageName
                            )
                            if (viewId > 0) {
                                themeView.root.findViewById<View>(viewId)?.let {v->
                                    parseViewInfo(it, v, mName)
                                }
                            }
                        }
                    }
                }
                "analog_clock_1" -> {
                    // Any exception ends the loop for the remaining ViewInfo entries, and it is
                    // not logged.
                    val mName = PrefUtils.getWidgetDir(context, mClockFreeStyleBean!!.name)
                    val themeView = LibClockWidgetLayoutBinding.inflate(LayoutInflater.from(context),this,false)
                    if (themeView.root.parent == null) {
                        themeView.root.tag = it
                        childs.add(themeView.root)
                        mWidgetContainer.addView(themeView.root)
                    }
                    try {
                        it.views?.forEach {
                            val viewId = resources.getIdentifier(
                                it.view_id,
                                "id",
                                context.packageName
                            )
                            if (viewId > 0) {
                                themeView.root.findViewById<View>(viewId)?.let {v->
                                    parseViewInfo(it, v, mName)
                                }
                            }
                            // The image is resolved for every entry, but only the eight clock ids
                            // below use it.
                            val drawable = getBgDrawable(mName, it.bg)
                            val clock = themeView.analogClockDail
                            val clock2 = themeView.analogClock
                            // Ids ending in _1 set a part of analogClockDail and ids ending in _2
                            // a part of analogClock: hour, minute, second or dial.
                            when (it.view_id) {
                                "hour_1" -> {
                                    clock.setAnalogClockHour(drawable)
                                }
                                "hour_2" -> {
                                    clock2.setAnalogClockHour(drawable)
                                }
                                "minute_1" -> {
                                    clock.setAnalogClockMinute(drawable)
                                }
                                "minute_2" -> {
                                    clock2.setAnalogClockMinute(drawable)
                                }
                                "second_1" -> {
                                    clock.setAnalogClockSecond(drawable)
                                }
                                "second_2" -> {
                                    clock2.setAnalogClockSecond(drawable)
                                }
                                "dial_1" -> {
                                    clock.setAnalogClockDail(drawable)
                                }
                                "dial_2" -> {
                                    clock2.setAnalogClockDail(drawable)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                "quote_widget_1", "music_widget_1", "custom_text_clock_1", "gallery_widget_1", "countdown_widget_1" -> {
                    // Shared builder for the quote, music, custom clock, gallery and countdown
                    // layers. Each ViewInfo either names a view in the template by id or creates
                    // one from view_type. The view is then styled, recorded in childs with the
                    // ViewInfo as its tag, and added to the template root.
                    val mName = PrefUtils.getWidgetDir(context, mClockFreeStyleBean!!.name)
                    val themeView =
                        CustomTextClockLayoutBinding.inflate(LayoutInflater.from(context),this,false)
                    if (themeView.root.parent == null) {
                        themeView.root.tag = it
                        childs.add(themeView.root)
                        mWidgetContainer.addView(themeView.root)
                    }
                    it.views?.forEach {
                        val viewId = if (it.view_id.isNotEmpty()) resources.getIdentifier(
                            it.view_id,
                            "id",
                            context.packageName
                        ) else 0
                        var itView: View? =
                            if (viewId > 0) themeView.root.findViewById<View>(viewId) else null
                        // Template views take priority. A view_type creates a new view only when
                        // no template view matched.
                        if (it.view_type.isNotEmpty() && itView == null) {
                            itView = inflaterItemView(it.view_type, from = LayoutInflater.from(context))
                        }
                        itView?.let { v ->
                            if (v is TextView && id == "quote_widget_1"){
                                v.setLines(2)
                                v.gravity = Gravity.CENTER_VERTICAL
                            }
                            parseViewInfo(it, v, mName)
                            // For gallery images, the mask is the image named by view_id. The last
                            // picked photo is read back from
                            // compose_widget_cache/widget_<widgetId>/<name>, the same path
                            // saveGalleryImg writes. A tap asks the hosting ComponentRegistry to
                            // pick a file, and without such a host no click listener is set here.
                            if (v is ImageView && id == "gallery_widget_1"){
                                val drawable2 = getBgDrawable(mName, it.view_id)
                                if (context is ComponentRegistry) {
                                    val maskBitmap = (drawable2 as? BitmapDrawable)?.bitmap
                                    // The cache name is view_id up to the first dot, so
                                    // "photo_mask.png" gives "photo_mask".
                                    val name = it.view_id.split(".")[0]
                                    val cachedBitmap = runCatching {
                                        val cacheFile = File(context.externalCacheDir, "compose_widget_cache")
                                        val workDir = File(cacheFile, "widget_${widgetId}")
                                        workDir.mkdirs()
                                        BitmapFactory.decodeFile(File(workDir, name).absolutePath)
                                    }.getOrNull()
                                    if (cachedBitmap != null) {
                                        v.setImageBitmap(cachedBitmap)
                                    }
                                    v.setOnClickListener {
                                        (context as ComponentRegistry).pickImageFile(
                                            GalleryPickCallback(this, v, maskBitmap, name)
                                        )
                                    }
                                }
                            }
                            // These three ids mark the music controls that configMusic and the
                            // media callback update. The casts expect an ImageView for music_play
                            // and TextViews for the song ids.
                            if (it.view_id == "music_play"){
                                musicButton = v as ImageView
                            }
                            if (it.view_id == "song_singer"){
                                singerTv = v as TextView
                            }
                            if (it.view_id == "song_title"){
                                songTv = v as TextView
                            }
                            childs.add(v)
                            v.tag = it
                            (themeView.root as ViewGroup).addView(v)
                            // Uses the same centring and bias rules as onMeasure, set here so the
                            // first layout already has constraints. A width or height of 0 means
                            // match-constraint, which lets the percent size take effect.
                            if (v.parent is ConstraintLayout && it.position != null) {
                                val position = it.position!!
                                (v.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    verticalBias = position.y
                                    horizontalBias = position.x
                                    dimensionRatio = position.dim_ratio
                                    if (position.width > 0.0 && position.width <= 1.0) {
                                        width = 0
                                        matchConstraintPercentWidth =
                                            position.width
                                    }
                                    if (position.height > 0.0 && position.height <= 1.0) {
                                        height = 0
                                        matchConstraintPercentHeight =
                                            position.height
                                    }
                                }
                            }
                        }
                    }
                    // Music wiring runs after the music views are recorded above, because
                    // configMusic acts only through those fields.
                    if (it.type == "music_widget_1"){
                        configMusic()
                    }
                }
                "free_style" -> {
                    // Only one free-style view exists at a time. The previous one is removed from
                    // the container before a new one is created.
                    freeStyleWidgetView?.let { it2 ->
                        mWidgetContainer.removeView(it2)
                    }
                    // The whole parsed configuration is stored under widgetId before the
                    // FreeStyleLayerView for that id is constructed.
                    WidgetConfigStore.saveConfig(context, widgetId, Gson().toJson(mClockFreeStyleBean))
                    val freeStyleWidgetView = FreeStyleLayerView(context, widgetId)
                    freeStyleWidgetView.tag = it
                    childs.add(freeStyleWidgetView)
                    this.freeStyleWidgetView = freeStyleWidgetView
                    mWidgetContainer.addView(freeStyleWidgetView)
                }
                "battery_widget_1" -> {
                    // Built like the text layers above, plus battery handling. battery_clip views
                    // get a ClipDrawable and become batteryClipView, and battery_list_icon views
                    // join batteryListView.
                    val mName = PrefUtils.getWidgetDir(context, mClockFreeStyleBean!!.name)
                    val themeView =
                        CustomTextClockLayoutBinding.inflate(LayoutInflater.from(context),this,false)
                    if (themeView.root.parent == null) {
                        themeView.root.tag = it
                        childs.add(themeView.root)
                        mWidgetContainer.addView(themeView.root)
                    }
                    it.views?.forEach {
                        val viewId = if (it.view_id.isNotEmpty()) resources.getIdentifier(
                            it.view_id,
                            "id",
                            context.packageName
                        ) else 0
                        var itView: View? =
                            if (viewId > 0) themeView.root.findViewById<View>(viewId) else null
                        if (it.view_type.isNotEmpty() && itView == null) {
                            itView = inflaterItemView(it.view_type, from = LayoutInflater.from(context))
                        }
                        itView?.let { v ->
                            parseViewInfo(it, v, mName)
                            childs.add(v)
                            v.tag = it
                            (themeView.root as ViewGroup).addView(v)
                            // Unlike the text layers, no dimension ratio is set here. onMeasure
                            // applies it later.
                            if (v.parent is ConstraintLayout && it.position != null) {
                                val position = it.position!!
                                (v.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    verticalBias = position.y
                                    horizontalBias = position.x
                                    if (position.width > 0.0 && position.width <= 1.0) {
                                        width = 0
                                        matchConstraintPercentWidth =
                                            position.width
                                    }
                                    if (position.height > 0.0 && position.height <= 1.0) {
                                        height = 0
                                        matchConstraintPercentHeight =
                                            position.height
                                    }
                                }
                            }
                            // The id suffix picks the side the fill grows from, so
                            // battery_clip_horizontal_left reveals the image from the left as the
                            // level rises. Any other battery_clip id keeps the plain drawable
                            // unclipped but is still stored as batteryClipView.
                            if (it.view_id.contains("battery_clip")){
                                v as ImageView
                                batteryClipView = v
                                val level = batteryLevel
                                var drawable = v.drawable
                                when (it.view_id) {
                                    "battery_clip_horizontal_left" -> {
                                        drawable = ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                                    }
                                    "battery_clip_horizontal_right" -> {
                                        drawable = ClipDrawable(drawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL)
                                    }
                                    "battery_clip_vertical_top" -> {
                                        drawable = ClipDrawable(drawable, Gravity.TOP, ClipDrawable.VERTICAL)
                                    }
                                    "battery_clip_vertical_bottom" -> {
                                        drawable = ClipDrawable(drawable, Gravity.BOTTOM, ClipDrawable.VERTICAL)
                                    }
                                }
                                // A charge of 47% becomes 4700 out of ClipDrawable's 10000 range.
                                if (drawable is ClipDrawable){
                                    drawable.level = level*100
                                    v.setImageDrawable(drawable)
                                }
                            } else if (it.view_id.contains("battery_list_icon")){
                                batteryListView.add(v as ImageView)
                            }
                        }
                        // Runs after each ViewInfo, so icon visibility is recomputed each time and
                        // the last call covers every list icon.
                        configBatteryList()
                    }
                }
                "weather_widget_1" -> {
                    // The weather layer uses a CustomInspectLiuDigitalClock as the parent. Each
                    // ViewInfo with a view_type creates a new view carrying the resource id named
                    // by view_id, and initViews runs only after all children are added.
                    val mName = PrefUtils.getWidgetDir(context, mClockFreeStyleBean!!.name)
                    val themeView =
                        LayoutInflater.from(context)
                    val mWeatherWidget = CustomInspectLiuDigitalClock(context)
                    mWeatherWidget.tag = it
                    childs.add(mWeatherWidget)
                    mWidgetContainer.addView(mWeatherWidget)
                    it.views?.forEach {
                        val viewId = if (it.view_id.isNotEmpty()) resources.getIdentifier(
                            it.view_id,
                            "id",
                            context.packageName
                        ) else 0
                        var itView: View? =
                            if (it.view_type.isNotEmpty()) inflaterItemView(it.view_type, from = themeView) else null
                        itView?.let { v ->
                            v.id = viewId
                            parseViewInfo(it, v, mName)
                            childs.add(v)
                            v.tag = it
                            mWeatherWidget.addView(v)
                            if (v.parent is ConstraintLayout && it.position != null) {
                                val position = it.position!!
                                (v.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    verticalBias = position.y
                                    horizontalBias = position.x
                                    if (position.width > 0.0 && position.width <= 1.0) {
                                        width = 0
                                        matchConstraintPercentWidth =
                                            position.width
                                    }
                                    if (position.height > 0.0 && position.height <= 1.0) {
                                        height = 0
                                        matchConstraintPercentHeight =
                                            position.height
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the loop, so it sees every child added above.
                    mWeatherWidget.initViews()
                }
            }
        }
        // New children get their pixel sizes only in onMeasure, which this schedules.
        requestLayout()
    }

    /**
     * Writes the masked gallery bitmap as a PNG to compose_widget_cache/widget_<widgetId>/<sName>
     * in external cache, replacing any earlier file. updateType reads the same path to restore the
     * image. Failures are swallowed, and since PNG is lossless the quality value has no effect.
     */
    private fun saveGalleryImg(map: Bitmap, sName: String) {
        val cacheFile = File(context.externalCacheDir, "compose_widget_cache")
        val workDir = File(cacheFile, "widget_${widgetId}")
        workDir.mkdirs()
        val mPath = File(workDir, sName)
        val path = mPath.absolutePath
        runCatching {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            file.createNewFile()
            val fOut = FileOutputStream(file)
            map.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
        }
    }

    /**
     * Music controls recorded by updateType. All three are reset to null before each rebuild.
     */
    var musicButton: ImageView? = null
        private set
    var singerTv: TextView? = null
        private set
    var songTv: TextView? = null
        private set

    /**
     * Detaches the shared media callback and the active-session listener, and does nothing when
     * FeatureFlags.musicNotifications is off. The listener object itself is kept so
     * registerActiveSessionsChangedListener can reuse it.
     */
    private fun unregisterMusicListener() {
        if (!FeatureFlags.musicNotifications)return
        mediaMetadataCallback?.let {
            mediaController?.unregisterCallback(it)
        }
        mediaController = null
        val mediaSessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager?
        if (mediaSessionManager != null && FeatureFlags.musicNotifications) {
            runCatching {
                if (activeSessionsChangedListener is MediaSessionManager.OnActiveSessionsChangedListener){
                    mediaSessionManager.removeOnActiveSessionsChangedListener(
                        activeSessionsChangedListener as MediaSessionManager.OnActiveSessionsChangedListener
                    )
                }
            }
        }
    }

    /**
     * Battery updates start here, and any failure to register is swallowed. Music wiring is redone
     * only when a music layer was built, restoring the listeners that onDetachedFromWindow
     * removed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            ContextCompat.registerReceiver(
                context, batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        musicButton?.let {
            configMusic()
        }
    }

    /**
     * Sets the play button's click handler. When notification listener access is granted, it then
     * follows the active media sessions visible to ShowBadgeListenerService and binds the first
     * one. Without that access nothing is bound, and a tap on the button opens the settings screen
     * instead.
     */
    private fun configMusic() {
        if (!FeatureFlags.musicNotifications) return
        musicButton?.let { button ->
            button.setOnClickListener { toggleMusicPlayback(button, this) }
        }
        if (FeatureFlags.musicNotifications) {
            if (UIUtil.isNotificationListenerServiceEnabled(context)) {
                val mediaSessionManager =
                    context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager?
                runCatching {
                    // getActiveSessions needs the enabled notification listener component, and any
                    // exception is swallowed by runCatching. A null manager or result ends the
                    // block without registering anything.
                    val activeSessions = mediaSessionManager?.getActiveSessions(
                        ComponentName(
                            context, ShowBadgeListenerService::class.java
                        )
                    )?:return@runCatching
                    // The change listener is registered before binding, so later session changes
                    // rebind through handleActiveSessions.
                    registerActiveSessionsChangedListener(mediaSessionManager)
                    activeSessions.forEach { mediaController ->
                        mediaController.metadata?.let {
                            IconUtils.logMetadata(it)
                        }
                        mediaController.playbackState?.let {
                            IconUtils.logPlaybackState(it)
                        }
                    }
                    // Only the first session is bound. An empty list leaves mediaController
                    // unchanged.
                    activeSessions.firstOrNull()?.let {
                        updateMediaController(it)
                    }
                }
            }
        }
    }

    /**
     * Held as Any and cast at each use. It is created once and reused across registrations.
     */
    private var activeSessionsChangedListener: Any? = null

    /**
     * Removing before adding keeps at most one registration of the listener, however often
     * configMusic runs.
     */
    private fun registerActiveSessionsChangedListener(mediaSessionManager: MediaSessionManager
    ) {
        if (!FeatureFlags.musicNotifications)return
        if (activeSessionsChangedListener == null) {
            activeSessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener { controllers ->
                handleActiveSessions(this, controllers)
            }
        }
        activeSessionsChangedListener?.let {
            mediaSessionManager.removeOnActiveSessionsChangedListener(it as MediaSessionManager.OnActiveSessionsChangedListener)
            mediaSessionManager.addOnActiveSessionsChangedListener(
                it,
                ComponentName(context, ShowBadgeListenerService::class.java)
            )
        }
    }
    /**
     * Binds to a session controller. It moves the shared callback from the old controller to this
     * one and shows the current title, artist and play state. A controller without a playback
     * state is ignored, and the previous binding stays.
     */
    private fun updateMediaController(mediaController: MediaController) {
        if (!FeatureFlags.musicNotifications)return
        val mediaMetadata = mediaController.playbackState ?:return
        mediaMetadataCallback?.let {
            this.mediaController?.unregisterCallback(it)
        }
        this.mediaController = mediaController
        // The callback is created once and reads the current fields, so it updates whichever views
        // the latest build recorded.
        if (mediaMetadataCallback == null) {
            mediaMetadataCallback = object : MediaController.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    super.onMetadataChanged(metadata)
                    metadata?.let {
                        val title = it.getString(MediaMetadata.METADATA_KEY_TITLE)
                        val singer = it.getString(MediaMetadata.METADATA_KEY_ARTIST)
                        singerTv?.text = singer
                        songTv?.text = title
                    }
                }

                override fun onPlaybackStateChanged(state: PlaybackState?) {
                    super.onPlaybackStateChanged(state)
                    state?.let {
                        // The button is selected only in STATE_PLAYING. Paused, buffering and
                        // stopped all show it unselected.
                        val playNow = it.state == PlaybackState.STATE_PLAYING
                        musicButton?.isSelected = playNow
                    }
                }
            }
        }
        mediaController.registerCallback(mediaMetadataCallback!!)
        // Sets the initial display, since the callback fires only on later changes. Nothing is
        // shown when the controller has no metadata, even if it is playing.
        mediaController.metadata?.let {
            val title = IconUtils.getTitle(it)
            val singer = IconUtils.getArtist(it)
            singerTv?.text = singer
            songTv?.text = title
            val playNow = mediaMetadata.state == PlaybackState.STATE_PLAYING
            musicButton?.isSelected = playNow
        }
    }

    /**
     * Mirrors onAttachedToWindow. Unregistering a receiver that was never registered throws, and
     * runCatching swallows that.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            context.unregisterReceiver(batteryReceiver)
        }
        unregisterMusicListener()
    }

    /**
     * Sets the minute hand. With FeatureFlags.iconClockHands the public Icon setter is used and
     * only bitmap drawables apply. Otherwise the drawable is written into AnalogClock's private
     * mMinuteHand field by reflection, and failures are only logged.
     */
    private fun AnalogClock.setAnalogClockMinute(drawable: Drawable) {
        if (FeatureFlags.iconClockHands) {
            if (drawable is BitmapDrawable){
                setMinuteHand(Icon.createWithBitmap(drawable.bitmap))
            }
        }else{
            try {
                val mMinuteHandField = AnalogClock::class.java.getDeclaredField("mMinuteHand")
                mMinuteHandField.isAccessible = true
                mMinuteHandField[this] = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dial counterpart of setAnalogClockMinute, writing the mDial field on the reflection path.
     */
    private fun AnalogClock.setAnalogClockDail(drawable: Drawable) {
        if (FeatureFlags.iconClockHands) {
            if (drawable is BitmapDrawable){
                setDial(Icon.createWithBitmap(drawable.bitmap))
            }
        }else{
            try {
                val dialField = AnalogClock::class.java.getDeclaredField("mDial")
                dialField.isAccessible = true
                dialField[this] = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hour counterpart of setAnalogClockMinute, writing the mHourHand field on the reflection
     * path.
     */
    private fun AnalogClock.setAnalogClockHour(drawable: Drawable) {
        if (FeatureFlags.iconClockHands) {
            if (drawable is BitmapDrawable){
                setHourHand(Icon.createWithBitmap(drawable.bitmap))
            }
        }else{
            try {
                val hourField = AnalogClock::class.java.getDeclaredField("mHourHand")
                hourField.isAccessible = true
                hourField[this] = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Second-hand counterpart of setAnalogClockMinute, writing the mSecondHand field on the
     * reflection path.
     */
    private fun AnalogClock.setAnalogClockSecond(drawable: Drawable) {
        if (FeatureFlags.iconClockHands) {
            if (drawable is BitmapDrawable){
                setSecondHand(Icon.createWithBitmap(drawable.bitmap))
            }
        }else{
            try {
                val secondField = AnalogClock::class.java.getDeclaredField("mSecondHand")
                secondField.isAccessible = true
                secondField[this] = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1002

        /**
         * Play/pause toggle for the music button. The selected state flips at once, and the
         * matching transport command goes to the widget's controller if there is one. Without
         * notification listener access it opens the listener settings instead, and the cast
         * requires the button's context to be an Activity.
         */
        @JvmStatic
        fun toggleMusicPlayback(v: ImageView, widget: ComposeWidgetView) {
            if (UIUtil.isNotificationListenerServiceEnabled(v.context)) {
                if (v.isSelected) {
                    v.isSelected = false
                    widget.mediaController?.transportControls?.pause()
                } else {
                    v.isSelected = true
                    widget.mediaController?.transportControls?.play()
                }
            } else {
                val activity = v.context as Activity
                try {
                    val intent =
                        Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Body of the active-session listener. It logs each controller's metadata and state, then
         * binds the first controller, and a null or empty list changes nothing.
         */
        @JvmStatic
        fun handleActiveSessions(
            widget: ComposeWidgetView, controllers: List<MediaController>?
        ) {
            controllers?.forEach { mediaController ->
                mediaController.metadata?.let {
                    IconUtils.logMetadata(it)
                }
                mediaController.playbackState?.let {
                    IconUtils.logPlaybackState(it)
                }
            }
            controllers?.firstOrNull()?.let {
                widget.updateMediaController(it)
            }
        }

        /**
         * Decodes the picked image, masks it when a mask is given, caches it with saveGalleryImg
         * and posts the bitmap to iv. GalleryPickCallback calls it on a background thread, so only
         * setImageBitmap is posted to the UI thread. Any failure, including an unreadable Uri, is
         * swallowed and the image stays unchanged.
         */
        @JvmStatic
        fun loadGalleryImage(
            widget: ComposeWidgetView,
            imageUri: Uri,
            maskBitmap: Bitmap?,
            lightBitmap: Bitmap?,
            mName:String,
            iv: ImageView
        ) {
            runCatching {
                val inputStream = widget.context.contentResolver.openInputStream(imageUri)
                inputStream?.use { stream ->
                    var bitmap = BitmapFactory.decodeStream(stream)
                    if (maskBitmap != null) {
                        bitmap = maskBitmap(bitmap, maskBitmap, lightBitmap)
                    }
                    widget.saveGalleryImg(bitmap, mName)
                    widget.post {
                        iv.setImageBitmap(bitmap)
                    }
                }
            }
        }

        internal const val initialValue = 0

        /**
         * Crops src at full height to the mask's aspect ratio, centred horizontally, then cuts out
         * the mask and draws the optional light layer on top. A 2000x1000 photo with a 500x500
         * mask gives ratio 2, a 1000x1000 result, and a crop starting at x = (2000 - 1000) / 2 =
         * 500.
         */
        private fun maskBitmap(src: Bitmap, mask: Bitmap, light: Bitmap?): Bitmap {
            val ratio = src.height.toFloat() / mask.height
            val maskWidth = (mask.width * ratio).toInt()
            val srcWidth = src.width
            val srcHeight = src.height
            val maskHeight = src.height
            val result = Bitmap.createBitmap(maskWidth, maskHeight, src.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val srcRect = android.graphics.Rect()
            val dstRect = android.graphics.Rect()
            val left = (srcWidth - maskWidth) / 2
            srcRect.set(left, 0, left + maskWidth, srcHeight)
            dstRect.set(0, 0, maskWidth, maskHeight)
            canvas.drawBitmap(src, srcRect, dstRect, null)

            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_OUT keeps the photo only where the mask is transparent, so opaque mask pixels
            // erase it.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            srcRect.set(0, 0, mask.width, mask.height)
            dstRect.set(0, 0, maskWidth, maskHeight)
            canvas.drawBitmap(mask, srcRect, dstRect, mPaint)

            // The light layer is drawn with normal blending, scaled into the same rectangle as the
            // mask.
            light?.let {
                mPaint.xfermode = null
                srcRect.set(0, 0, it.width, it.height)
                canvas.drawBitmap(it, srcRect, dstRect, mPaint)
            }
            canvas.setBitmap(null)
            return result
        }

    }
}
