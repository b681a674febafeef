package tiles;

import android.content.Context;

/** A control-center tile: tapping toggles, a long press opens the system settings page. */
public abstract class TileBase {
    public final Object host;
    public final Object tileContext;

    public TileBase(Context context) {
        this.host = context;
        this.tileContext = context;
    }

    public void onToggle() {
    }

    public void openSettings() {
    }

    public void unregister() {
    }

    public void onEnable() {
    }

    public void onDisable() {
        unregister();
    }
}
