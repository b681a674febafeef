package shapeutil;

import com.welrovan.os14.launcher.icon.CornerConfig;

/**
 * Writes one corner of a custom icon shape as "type,strength".
 */
public final class CornerConfigFormatter {

    public static String flattenToString(CornerConfig config) {
        return config.getCornerType() + "," + config.getStrength();
    }
}
