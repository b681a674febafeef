/*
 * Static helpers for icon shapes that read the system adaptive-icon mask path once at class load
 * and hand out round CornerConfig values. On API 26 and up the mask is the "config_icon_mask"
 * string of the android package, with runs of whitespace collapsed to single spaces. Below API 26
 * a fixed path string is used instead. The class also holds per-thread scratch objects in static
 * fields and a reference to AdaptiveIconShape.ROUNDED_SQUARE. It has only static members.
 */
package com.welrovan.os14.launcher.icon;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Pair;

import com.welrovan.os14.launcher.bitmapUtils.ThreadLocalCanvas;
import com.welrovan.os14.launcher.bitmapUtils.ThreadLocalMatrix;
import com.welrovan.os14.launcher.bitmapUtils.ThreadLocalPaint;
import com.welrovan.os14.launcher.bitmapUtils.ThreadLocalPath;
import com.welrovan.os14.launcher.bitmapUtils.ThreadLocalRect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdaptiveIconUtil {

    private static final ThreadLocalPaint paintCache = new ThreadLocalPaint();

    /**
     * Each thread gets its own three-element double array from this field, so threads never share
     * the buffer.
     */
    private static final ThreadLocal labCacheA = new AdaptiveIconUtil$labCacheA();

    private static final ThreadLocalCanvas canvasCache = new ThreadLocalCanvas();
    private static final ThreadLocalMatrix matrixCache = new ThreadLocalMatrix();

    private static final ThreadLocal labCacheB = new AdaptiveIconUtil$labCacheB();
    private static final Pair CIE_LAB_PAIR = new Pair(0, 0);

    private static final ThreadLocalRect bounds = new ThreadLocalRect();
    private static final ThreadLocalRect src = new ThreadLocalRect();
    private static final ThreadLocalPath path = new ThreadLocalPath();
    private static final ThreadLocalPath mask = new ThreadLocalPath();
    private static final AdaptiveIconShape adaptiveIconShape;
    private static final String sConfigMask;


    static {
        // Reading ROUNDED_SQUARE triggers AdaptiveIconShape's static initializer if it has not run
        // yet.
        adaptiveIconShape = AdaptiveIconShape.ROUNDED_SQUARE;
        int sdkInt = Build.VERSION.SDK_INT;
        // Parameter list for the setConfiguration lookup: 18 types from API 26 on and 17 before,
        // with a String in slot 2 and ints everywhere else.
        Class[] paramTypes = sdkInt >= Build.VERSION_CODES.O ?
            (new Class[18]) // API 26+
            :
            (new Class[17]); // API < 26

        if (sdkInt >= Build.VERSION_CODES.O) {
            paramTypes[0] = Integer.TYPE;
            paramTypes[1] = Integer.TYPE;
            paramTypes[2] = String.class;
            paramTypes[3] = Integer.TYPE;
            paramTypes[4] = Integer.TYPE;
            paramTypes[5] = Integer.TYPE;
            paramTypes[6] = Integer.TYPE;
            paramTypes[7] = Integer.TYPE;
            paramTypes[8] = Integer.TYPE;
            paramTypes[9] = Integer.TYPE;
            paramTypes[10] = Integer.TYPE;
            paramTypes[11] = Integer.TYPE;
            paramTypes[12] = Integer.TYPE;
            paramTypes[13] = Integer.TYPE;
            paramTypes[14] = Integer.TYPE;
            paramTypes[15] = Integer.TYPE;
            paramTypes[16] = Integer.TYPE;
            paramTypes[17] = Integer.TYPE;
        } else {
            paramTypes[0] = Integer.TYPE;
            paramTypes[1] = Integer.TYPE;
            paramTypes[2] = String.class;
            paramTypes[3] = Integer.TYPE;
            paramTypes[4] = Integer.TYPE;
            paramTypes[5] = Integer.TYPE;
            paramTypes[6] = Integer.TYPE;
            paramTypes[7] = Integer.TYPE;
            paramTypes[8] = Integer.TYPE;
            paramTypes[9] = Integer.TYPE;
            paramTypes[10] = Integer.TYPE;
            paramTypes[11] = Integer.TYPE;
            paramTypes[12] = Integer.TYPE;
            paramTypes[13] = Integer.TYPE;
            paramTypes[14] = Integer.TYPE;
            paramTypes[15] = Integer.TYPE;
            paramTypes[16] = Integer.TYPE;
        }

        // A NoSuchMethodException is caught and ignored, so class loading carries on when no
        // method matches.
        try {
            AssetManager.class.getMethod("setConfiguration", paramTypes);
        } catch (NoSuchMethodException e) {
            // a missing method is ignored
        }

        String config;
        if (sdkInt >= Build.VERSION_CODES.O) {
            // getIdentifier resolves the resource by name at run time and returns 0 when no such
            // string exists.
            int key = Resources.getSystem().getIdentifier("config_icon_mask", "string", "android");
            config = Resources.getSystem()
                .getString(key);
        } else {
            config = "";
        }


        if (sdkInt < Build.VERSION_CODES.O) {
            // Below API 26 the mask is this fixed string, which is identical to the first CIRCLE
            // path in AdaptiveIconShape.
            config = "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
        } else {
            // Collapses each run of whitespace, including CR and LF, into one space, so "M50 0\n
            // A50" becomes "M50 0 A50".
            Pattern pattern = Pattern.compile("[\\r\\n\\s]+");
            Matcher matcher = pattern.matcher(config);
            config = matcher.replaceAll(" ");
        }

        sConfigMask = config;

    }

    public static String getDefaultConfigMask() {
        return sConfigMask;
    }

    /**
     * Every round corner gets corner type 2 and the strength passes through unchanged;
     * getRoundCorner(30) gives CornerConfig(30, 2).
     */
    public static CornerConfig getRoundCorner(int strength) {
        return new CornerConfig(strength, 2);
    }
}
