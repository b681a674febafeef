/*
 * Builds, once per instance at construction, a map from component-name strings to lists of
 * drawable names. It first reads the item elements of an XML resource, then adds fixed entries
 * keyed on this app's own package name. The companion holds one shared Canvas with a draw filter.
 * createCalendarIcons draws into that canvas while holding its lock and renders the day of month
 * and the weekday into two square bitmaps. The option fields and lists start empty or null and are
 * left for callers to set.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.android.customization.model.mask.IconMaskOption
import com.android.customization.model.shadow.IconShadowOption
import com.android.customization.model.stroke.IconStrokeOption
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.xmlpull.v1.XmlPullParserException
import com.welrovan.os14.launcher.R

/**
 * Holds the drawable lookup map and the icon option settings for one Context; all map work is done
 * in init.
 */
class IconThemeManager(val context: Context) {

    var maskOption: IconMaskOption? = null

    var strokeOption: IconStrokeOption? = null

    var shadowOption: IconShadowOption? = null

    val bitmaps = ArrayList<Bitmap>()

    var componentList: ArrayList<Any>? = null

    var iconList: ArrayList<Any>? = null

    /**
     * Keys are component strings, or null for an XML item with no component attribute; values are
     * the drawable names split on single spaces.
     */
    lateinit var drawableMap: HashMap<String?, List<String>>

    init {
        drawableMap = HashMap()
        val map = HashMap<String?, List<String>>()
        // drawableMap ends up pointing at this second map, so everything put into map below is
        // visible through the field.
        drawableMap = map

        // Reads the component-to-drawable mappings from the XML resource
        val parser = context.resources.getXml(R.xml.icon_themed_resources)
        try {
            // Moves off the start of the document before the loop reads the first event type.
            parser.next()
            var eventType = parser.eventType
            while (true) {
                // 1 is XmlPullParser.END_DOCUMENT, the only exit from the loop apart from an
                // exception.
                if (eventType == 1) break

                // A bad item is skipped; the parser advances after it either way.
                try {
                    val name = parser.name
                    // 2 is XmlPullParser.START_TAG; only opening item tags add an entry, and a
                    // later item with the same component replaces an earlier one.
                    if (eventType == 2 && name != null && name == "item") {
                        val component = parser.getAttributeValue(null, "component")
                        val drawable = parser.getAttributeValue(null, "drawable")
                        // A drawable attribute of "a b" yields ["a", "b"]; a missing drawable
                        // attribute throws on split, and the catch below skips that item.
                        map.put(component, drawable.split(" "))
                    }
                } catch (e: Exception) {
                }
                // The advance sits outside the inner try, so a parse error here goes to the outer
                // catches and ends reading.
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            // On a parse or read error the entries read so far are kept, and the fixed entries
            // below are still added.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val packageName = context.packageName
        // The fixed entries are put after parsing, so each one replaces any XML item with the same
        // key.
        val s1 = ComponentName(packageName, "desktop_theme").toString()
        val s2 = arrayListOf("wp_desktop_theme_1", "wp_desktop_theme_2")
        map.put(s1, s2)

        val s3 = ComponentName(context.packageName, "ic_add_icons").toString()
        val l1 = arrayListOf("wp_add_icon_1", "wp_add_icon_1")
        map.put(s3, l1)

        val s4 = ComponentName(context.packageName, "all_apps_button_icon").toString()
        val l2 = arrayListOf("wp_allapps_1", "wp_allapps_2")
        map.put(s4, l2)

        val s5 = ComponentName(context.packageName, "launcher_setting").toString()
        val l3 = arrayListOf("wp_setting_1", "wp_setting_2")
        map.put(s5, l3)

        val s6 = ComponentName(context.packageName, "desktop_tool_box").toString()
        val l4 = arrayListOf("wp_tool_box_tool_box_1", "wp_tool_box_tool_box_2")
        map.put(s6, l4)

        val s7 = ComponentName(context.packageName, "ic_themed_icon").toString()
        val l5 = arrayListOf("wp_ic_themed_icon_1", "wp_ic_themed_icon_2")
        map.put(s7, l5)

        val s8 = ComponentName(context.packageName, "quick_search").toString()
        map.put(s8, arrayListOf("wp_quick_search"))
        val s9 = ComponentName(context.packageName, "ic_add_icon").toString()
        map.put(s9, arrayListOf("wp_ic_add_icon"))
        val s10 = ComponentName(context.packageName, "setting").toString()
        val l6 = arrayListOf("wp_setting_1", "wp_setting_2")
        map.put(s10, l6)

        val s11 = ComponentName(context.packageName, "ic_prime_guide").toString()
        map.put(s11, arrayListOf("wp_theme_prime_guide_1", "wp_theme_prime_guide_2"))

    }

    companion object {

        /**
         * One canvas is shared by every caller; setBitmap changes its target, so drawing must
         * happen under synchronized(canvas).
         */
        @JvmField
        val canvas = Canvas()

        @JvmField
        val cache = HashMap<Any, Any>()

        @JvmField
        val tempRects = arrayOf(Rect(), Rect())

        init {
            // Sets paint flag bits 3 (anti-aliasing and bitmap filtering) on everything drawn
            // through the shared canvas and clears none.
            canvas.drawFilter = PaintFlagsDrawFilter(0, 3)
        }

        // Renders the day-of-month and weekday calendar icons into bitmaps.
        @JvmStatic
        fun createCalendarIcons(context: Context): ArrayList<Bitmap> {
            // On any failure the list holds only the bitmaps finished so far: none, the day icon
            // alone, or both.
            val list = ArrayList<Bitmap>()
            synchronized(canvas) {
                try {
                    // The side is 100 dp in system density, e.g. density 2.75 gives a 275 x 275
                    // pixel bitmap.
                    val i1 = (100.0f * Resources.getSystem().displayMetrics.density).toInt()
                    val bitmap = Bitmap.createBitmap(i1, i1, Bitmap.Config.ARGB_8888)
                    val view = LayoutInflater.from(context).inflate(R.layout.icon_theme_calendar_day, null)
                    val cal = Calendar.getInstance()
                    // Field 5 is Calendar.DAY_OF_MONTH, giving 1 to 31.
                    val day = cal.get(5)
                    val dayView = view.findViewById<TextView>(R.id.day)
                    if (dayView != null) dayView.text = "" + day

                    canvas.setBitmap(bitmap)

                    // 1073741824 is MeasureSpec.EXACTLY, so the inflated layout is forced to
                    // exactly the bitmap's side in both directions.
                    view.measure(View.MeasureSpec.makeMeasureSpec(i1, 1073741824), View.MeasureSpec.makeMeasureSpec(i1, 1073741824))
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                    view.draw(canvas)
                    list.add(bitmap)


                    val bitmap2 = Bitmap.createBitmap(i1, i1, Bitmap.Config.ARGB_8888)
                    val view2 = LayoutInflater.from(context).inflate(R.layout.icon_theme_calendar_week, null)

                    canvas.setBitmap(bitmap2)

                    // "EEE" gives the abbreviated weekday in the default locale, e.g. "Mon"; a
                    // layout without the week view throws here, and only the day bitmap is
                    // returned.
                    view2.findViewById<TextView>(R.id.week)!!.text = SimpleDateFormat("EEE", Locale.getDefault()).format(Date())
                    view2.measure(View.MeasureSpec.makeMeasureSpec(i1, 1073741824), View.MeasureSpec.makeMeasureSpec(i1, 1073741824))
                    view2.layout(0, 0, view2.measuredWidth, view2.measuredHeight)
                    view2.draw(canvas)
                    list.add(bitmap2)

                } catch (e: Exception) {
                }
            }
            return list
        }
    }

}
