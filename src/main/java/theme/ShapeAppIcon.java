package theme;

import android.graphics.drawable.Drawable;

/** An app's icon and label, shown in the icon shape preview. */
public class ShapeAppIcon {
    public final Drawable icon;
    public final CharSequence title;

    public ShapeAppIcon(Drawable icon, CharSequence title) {
        this.icon = icon;
        this.title = title;
    }
}
