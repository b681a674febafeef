package cache;

import android.content.Context;

import state.ConnectivityState;

/** The customization preferences: whether themed icons are switched on. */
public class ImageCache extends ConnectivityState implements app.connectivity.ConnectivityState {

    public ImageCache(Context context) {
        super(context.getSharedPreferences("customization_preferences", Context.MODE_PRIVATE));
    }

    public boolean isEnabled() {
        return prefs.getBoolean("themed_icon_enabled", false);
    }

    @Override
    public boolean isConnected() {
        return isEnabled();
    }
}
