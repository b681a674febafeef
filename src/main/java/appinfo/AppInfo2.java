/*
 * Holds a label, package name and icon as mutable public fields.
 */
package appinfo;

import android.graphics.drawable.Drawable;

public final class AppInfo2 {

    public String label;
    public String packageName;
    public Drawable icon;

}
