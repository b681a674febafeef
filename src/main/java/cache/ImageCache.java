package cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The customization preferences: whether themed icons are switched on. */
public class ImageCache implements app.connectivity.ConnectivityState {
    private final SharedPreferences prefs;

    public ImageCache(Context context) {
        prefs = context.getSharedPreferences("customization_preferences", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs.getBoolean("themed_icon_enabled", false);
    }

    @Override
    public boolean isConnected() {
        return isEnabled();
    }
}
