package tiles;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Sets Wi-Fi on (state 1) or off (state 0) for the Wi-Fi tile, off the UI thread. */
public final class SettingsToggleTask implements Runnable {
    public final int state;
    public final int mode;
    public final Object tile;

    public SettingsToggleTask(int state, int mode, Object tile) {
        this.state = state;
        this.mode = mode;
        this.tile = tile;
    }

    @Override
    public final void run() {
        try {
            Context context = ((Context) ((TileBase) tile).host).getApplicationContext();
            ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(state == 1);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
