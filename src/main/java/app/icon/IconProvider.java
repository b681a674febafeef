/*
 * Base for icon providers: resolveActivity maps an intent and user to a provider for the matched
 * activity, and loadIcon yields its drawable. Both default to null.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public abstract class IconProvider {
    public static final Object lock = new Object();
    public static IconProvider instance;

    public Drawable loadIcon(Context context) {
        return null;
    }

    public IconProvider resolveActivity(Intent intent, UserHandleCompat2 user) {
        return null;
    }
}
