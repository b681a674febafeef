package state;

import android.content.SharedPreferences;

/** Holder of the customization preferences that picker stores read and write. */
public abstract class ConnectivityState {
    public final SharedPreferences prefs;

    public ConnectivityState(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
