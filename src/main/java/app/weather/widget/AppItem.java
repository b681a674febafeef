/*
 * Holds one drawer entry: the shortcut it came from, its label, its flattened component name, and
 * its icon bitmap, wrapped once in a FastBitmapDrawable for AppAdapter to draw.
 */
package app.weather.widget;

import android.graphics.Bitmap;

import com.welrovan.os14.launcher.FastBitmapDrawable;
import com.welrovan.os14.launcher.ShortcutInfo;

public final class AppItem {
    public final CharSequence label;
    public final FastBitmapDrawable iconDrawable;
    public final ShortcutInfo info;
    public final String component;

    public AppItem(ShortcutInfo info, CharSequence label, String component, Bitmap icon) {
        this.info = info;
        this.label = label;
        this.component = component;
        iconDrawable = new FastBitmapDrawable(icon);
    }
}
