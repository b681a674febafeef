package apps;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** A launchable app as the control center lists show it. */
public class AppItem {
    public final CharSequence label;
    public final Drawable icon;
    public final Intent intent;

    public AppItem(CharSequence label, Drawable icon, Intent intent) {
        this.label = label;
        this.icon = icon;
        this.intent = intent;
    }
}
