/*
 * Builds NinePatchDrawable objects from bitmaps according to an integer type code: it parses the
 * chunk strictly, parses it tolerantly, or uses an empty patch, and for one type it crops and
 * density-scales the bitmap. scaleNinePatch changes the patch info that chunkForType returns in
 * place, so the chunk and padding read from it afterwards are already scaled. Fixed lookup tables
 * turn small integer codes into names, native codes, flags and rotation degrees, and a
 * rotation-aware calculation gives aspect-fill factors. The rest are thin wrappers over service,
 * drawable, map and list calls, plus provider iterators that report construction failures as
 * ServiceConfigurationError.
 */
@file:JvmName("ResourceHelpers")

package app.effect

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import base.BaseFragment
import com.android.wallpaper.backup.MissingHashCodeGeneratorJobService
import com.ironsource.j8_2
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.t_2
import com.welrovan.os14.launcher.alive.AliveJobService
import com.welrovan.os14.launcher.otherappscreateshortcut.FixedScaleDrawable
import com.tortadex.finger.FingerItem
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics
import app.ui2.ColorPickerFragment
import services.FirstServiceProvider
import app.wallpaper.crash.SecondServiceProvider
import util.RotationUtils

/**
 * Unlike parseChunkSafe, this catches no exception.
 */
fun parseChunk(bitmap: Bitmap, type: Int): NinePatchInfo {
    return NinePatchInfo.fromChunk(bitmap.ninePatchChunk)
}

/**
 * Only ChunkParseException and ChunkFormatException become an empty patch; any other exception
 * still propagates.
 */
fun parseChunkSafe(bitmap: Bitmap, type: Int): NinePatchInfo {
    return try {
        NinePatchInfo.fromBitmap(bitmap)
    } catch (e: ChunkParseException) {
        NinePatchInfo.empty()
    } catch (e: ChunkFormatException) {
        NinePatchInfo.empty()
    }
}

/**
 * Type 1 parses strictly and type 2 tolerantly; every other type, including 3 and 4, gets an empty
 * patch.
 */
fun chunkForType(bitmap: Bitmap, type: Int): NinePatchInfo {
    val shape: Int = type
    return when (shape) {
        1 -> parseChunk(bitmap, type)
        2 -> parseChunkSafe(bitmap, type)
        3 -> NinePatchInfo.empty()
        else -> NinePatchInfo.empty()
    }
}

/**
 * Only type 2 crops and rescales, and scaleNinePatch rewrites info in place, so this must receive
 * the same info that is later read for chunk and padding.
 */
fun cropIfNeeded(type: Int, resources: Resources, bitmap: Bitmap, info: NinePatchInfo): Bitmap {
    val shape: Int = type
    return if (shape == 2) {
        scaleNinePatch(type, resources, bitmap, info)
    } else {
        bitmap
    }
}

fun createNinePatch(type: Int, resources: Resources, bitmap: Bitmap): NinePatchDrawable {
    val patch: NinePatchInfo = chunkForType(bitmap, type)
    // Kotlin evaluates arguments left to right, so cropIfNeeded runs before patch.toChunk() and
    // patch.padding are read, and for type 2 they already hold the scaled values.
    return NinePatchDrawable(resources, cropIfNeeded(type, resources, bitmap, patch), patch.toChunk(), patch.padding, "")
}

fun createNinePatchOrNull(type: Int, resources: Resources, bitmap: Bitmap): NinePatchDrawable? {
    val shape: Int = type
    return if (shape == 4) {
        null
    } else {
        createNinePatch(type, resources, bitmap)
    }
}

/**
 * Returns the first index from RotationUtils.values(4) whose rotationDegrees equals rotation, so
 * 180 matches index 3 when it is listed; an angle with no match, such as 45, falls back to 1.
 */
fun findRotationIndex(rotation: Int): Int {
    for (j in RotationUtils.values(4)) {
        if (rotation == rotationDegrees(j)) {
            return j
        }
    }
    return 1
}

/**
 * One factor stays 1 and the other is at least 1, so the source covers the target aspect: 1000x500
 * into 500x500 gives ratio 2 and dims [2, 1].
 */
fun computeScaleFactors(rotation: Int, width: Int, height: Int, targetWidth: Int, targetHeight: Int): FloatArray {
    val dims = floatArrayOf(1.0f, 1.0f)
    dims[1] = 1.0f
    dims[0] = 1.0f
    var w = width
    var h = height
    // Rotated sources swap their width and height
    if (rotation == 90 || rotation == 270) {
        val swap = h
        h = w
        w = swap
    }
    // Float division, so a zero height gives Infinity instead of throwing.
    val ratio = w.toFloat() / h
    val xScale = targetWidth.toFloat()
    val x = targetHeight.toFloat()
    // A source narrower than the target stretches y instead: 500x1000 into 500x500 gives ratio 0.5
    // and dims[1] = 1 / 0.5 = 2.
    if (ratio > xScale / x) {
        dims[0] = x * ratio / xScale
    } else {
        dims[1] = xScale / ratio / x
    }
    return dims
}

fun scaleNinePatch(type: Int, resources: Resources, bitmap: Bitmap, info: NinePatchInfo): Bitmap {
    // Drops the one-pixel marker border, so the bitmap needs at least 3 pixels per side or
    // createBitmap rejects the non-positive size.
    var bitmap2 = Bitmap.createBitmap(bitmap, 1, 1, bitmap.width - 2, bitmap.height - 2)
    val densityDpi = resources.displayMetrics.densityDpi
    // With screen 480 dpi and bitmap 160, scale is 3: a 100x50 source, cropped to 98x48, becomes
    // 294x144, and padding and divs triple.
    val scale = densityDpi.toFloat() / bitmap.density
    if (scale != 1.0f) {
        var w = bitmap2.width.toFloat() * scale
        var h = bitmap2.height.toFloat()
        bitmap2 = Bitmap.createScaledBitmap(bitmap2, Math.round(w), Math.round(h * scale), true)
        bitmap2.density = densityDpi
        info.padding = Rect(Math.round(info.padding.left.toFloat() * scale), Math.round(info.padding.top.toFloat() * scale), Math.round(info.padding.right.toFloat() * scale), Math.round(info.padding.bottom.toFloat() * scale))
        scalePoints(scale, info.xDivs)
        scalePoints(scale, info.yDivs)
    }
    return bitmap2
}

/**
 * Rounds each start and stop in place, so 33 at scale 1.5 becomes 50, since 49.5 rounds up.
 */
fun scalePoints(scale: Float, points: ArrayList<PatchPoint>) {
    for (point in points) {
        var scaled = point.start.toFloat() * scale
        point.start = Math.round(scaled)
        scaled = point.stop.toFloat() * scale
        point.stop = Math.round(scaled)
    }
}

/**
 * Unmapped codes here and in the name tables below return the text "null", not a null reference.
 */
fun nameOfStage(stage: Int): String {
    val complete: String
    when (stage) {
        1 -> complete = "INITIALIZE"
        2 -> complete = "RESOURCE_CACHE"
        3 -> complete = "DATA_CACHE"
        4 -> complete = "SOURCE"
        5 -> complete = "ENCODE"
        6 -> complete = "FINISHED"
        else -> complete = "null"
    }
    return complete
}

fun nameOfMessage(type: Int): String {
    val complete: String
    when (type) {
        1 -> complete = "INITIALIZE"
        2 -> complete = "SWITCH_TO_SOURCE_SERVICE"
        3 -> complete = "DECODE_DATA"
        else -> complete = "null"
    }
    return complete
}

fun errorCodeName(code: Int): String {
    val atMostOneShape: String
    when (code) {
        1 -> atMostOneShape = "NO_ERROR"
        2 -> atMostOneShape = "PROTOCOL_ERROR"
        3 -> atMostOneShape = "INTERNAL_ERROR"
        4 -> atMostOneShape = "FLOW_CONTROL_ERROR"
        5 -> atMostOneShape = "REFUSED_STREAM"
        6 -> atMostOneShape = "CANCEL"
        7 -> atMostOneShape = "COMPRESSION_ERROR"
        8 -> atMostOneShape = "CONNECT_ERROR"
        9 -> atMostOneShape = "ENHANCE_YOUR_CALM"
        10 -> atMostOneShape = "INADEQUATE_SECURITY"
        11 -> atMostOneShape = "HTTP_1_1_REQUIRED"
        else -> atMostOneShape = "null"
    }
    return atMostOneShape
}

fun overflowStrategyName(strategy: Int): String {
    val complete: String
    when (strategy) {
        1 -> complete = "SUSPEND"
        2 -> complete = "DROP_OLDEST"
        3 -> complete = "DROP_LATEST"
        else -> complete = "null"
    }
    return complete
}

fun colorName(color: Int): String {
    val one: String
    when (color) {
        1 -> one = "RED"
        2 -> one = "GREEN"
        3 -> one = "BLUE"
        else -> one = "null"
    }
    return one
}

fun shapeName(shape: Int): String {
    val atMostOneShape: String
    when (shape) {
        1 -> atMostOneShape = "CROP"
        2 -> atMostOneShape = "ROUND"
        3 -> atMostOneShape = "SQUIRCLE"
        else -> atMostOneShape = "null"
    }
    return atMostOneShape
}

/**
 * Inputs 1 to 4 map to 0 to 3 and inputs 5 to 11 map to 7 to 13, so no input gives 4 to 6; any
 * other input throws NullPointerException.
 */
fun toNativeCode(value: Int): Int {
    when (value) {
        1 -> return 0
        2 -> return 1
        3 -> return 2
        4 -> return 3
        5 -> return 7
        6 -> return 8
        7 -> return 9
        8 -> return 10
        9 -> return 11
        10 -> return 12
        11 -> return 13
    }
    throw NullPointerException()
}

/**
 * Modes 4 and 5 give true, 1 to 3 give false, and any other value throws instead of returning a
 * default.
 */
fun isEmptyMode(mode: Int): Boolean {
    val zero: Boolean
    when (mode) {
        1 -> zero = false
        2 -> zero = false
        3 -> zero = false
        4 -> zero = true
        5 -> zero = true
        else -> throw NullPointerException()
    }
    return zero
}

/**
 * Indices outside 1 to 4 throw, so findRotationIndex must pass only indices in that range.
 */
fun rotationDegrees(value: Int): Int {
    val zero: Int

    when (value) {
        1 -> zero = 0
        2 -> zero = 90
        3 -> zero = 180
        4 -> zero = 270
        else -> throw NullPointerException()
    }
    return zero
}

/**
 * Throws NullPointerException naming expression if getString returns null, so callers always get a
 * non-null string.
 */
fun getFragmentString(fragment: ColorPickerFragment, resId: Int, expression: String): String {
    val string = fragment.resources.getString(resId)
    Intrinsics.checkNotNullExpressionValue(string, expression)
    return string
}

fun backupContext(service: MissingHashCodeGeneratorJobService): Context {
    return service.getApplicationContext()
}

fun audioService(service: AliveJobService): Any? {
    return service.getSystemService("audio")
}

/**
 * The info is appended to the caller's builder, so repeated calls accumulate text in it.
 */
fun logAdInfo(builder: StringBuilder, info: AdInfo, log: IronLog) {
    builder.append(info)
    log.info(builder.toString())
}

fun singletonMap(key: String, valueStr: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    map.put(key, valueStr)
    return map
}

fun startAliveActivity(service: AliveJobService, intent: Intent) {
    service.startActivity(intent)
}

fun aliveContext(service: AliveJobService): Context {
    return service.getApplicationContext()
}

fun intrinsicWidthOf(drawable: FixedScaleDrawable): Int {
    return drawable.getIntrinsicWidth()
}

fun intrinsicHeightOf(drawable: FixedScaleDrawable): Int {
    return drawable.getIntrinsicHeight()
}

/**
 * The iterator holds one freshly constructed provider, and any Throwable from construction is
 * rethrown as ServiceConfigurationError with the original as cause.
 */
@Throws(ServiceConfigurationError::class)
fun iteratorFirstServiceProvider(): Iterator<FirstServiceProvider> {
    try {
        return Arrays.asList(FirstServiceProvider()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

@Throws(ServiceConfigurationError::class)
fun iteratorSecondServiceProvider(): Iterator<SecondServiceProvider> {
    try {
        return Arrays.asList(SecondServiceProvider()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

/**
 * If name1 equals name2, value2 overwrites value1.
 */
fun putMapEntries(value1: Int, map: HashMap<String, Int>, name1: String, value2: Int, name2: String) {
    map.put(name1, value1)
    map.put(name2, value2)
}

fun putAdConfig(first: Int, second: Int, map: HashMap<t_2, j8_2>, key: t_2) {
    map.put(key, j8_2(first, second))
}

fun addFourIntegers(val1: Int, val2: Int, val3: Int, val4: Int, list: ArrayList<Int>) {
    list.add(val1)
    list.add(val2)
    list.add(val3)
    list.add(val4)
}

/**
 * The constructor takes contentId before imgSrc, so the order differs from this function's
 * parameters.
 */
fun addFingerItem(fragmentId: Int, imgSrc: String, dims: IntArray, contentId: Int, list: ArrayList<FingerItem>) {
    list.add(FingerItem(fragmentId, contentId, imgSrc, dims))
}

// A non-null value can never be cast to the expected type, so it always fails.
fun failFragmentCast(value: Fragment?) {
    if (value != null) throw ClassCastException()
}

/**
 * As above: null passes silently and anything else throws.
 */
fun failActivityCast(value: FragmentActivity?) {
    if (value != null) throw ClassCastException()
}

fun failBaseFragmentCast(value: BaseFragment?) {
    if (value != null) throw ClassCastException()
}
