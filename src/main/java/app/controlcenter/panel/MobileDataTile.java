/*
 * Represents mobile data as a control-center tile that only displays state: both a tap and
 * openSettings open the data-roaming settings screen and close the panel, because nothing here
 * changes the connection itself. bindSwitch picks the icon from the connection state of network
 * type 0 and registers a MultiActionReceiver for connectivity-change broadcasts, which unregister
 * removes.
 */
package app.controlcenter.panel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.icon.MultiActionReceiver;

import com.welrovan.controlcenter.ControlCenterPanel;

import switchbutton.SwitchViewImageView;

import tiles.TileBase;

public final class MobileDataTile extends TileBase {
    public final ConnectivityManager connectivityManager;
    public ImageView icon;
    public final int[] iconResIds;
    public MultiActionReceiver receiver;
    public final ControlCenterPanel panel;

    public MobileDataTile(ControlCenterPanel controlCenterPanel, Context context) {
        super(context);
        this.iconResIds = new int[]{2131231735, 2131231736};
        this.panel = controlCenterPanel;
        // Fetched once at construction and reused by bindSwitch.
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
    }

    @Override // tiles.TileBase
    public final void unregister() {
        try {
            ((Context) this.host).unregisterReceiver(this.receiver);
        } catch (Exception ignored) {
        }
    }

    @Override // tiles.TileBase
    public final void openSettings() {
        Context context = (Context) this.host;
        Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        intent.addFlags(268435456);
        util.FeatureFlags.startActivity(context, intent);
        ControlCenterPanel controlCenterPanel = this.panel;
        controlCenterPanel.closePanel();
    }

    @Override // tiles.TileBase
    public final void onToggle() {
        // Same action as openSettings, so tapping the tile never switches data directly.
        Context context = (Context) this.host;
        Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        intent.addFlags(268435456);
        util.FeatureFlags.startActivity(context, intent);
        ControlCenterPanel controlCenterPanel = this.panel;
        controlCenterPanel.closePanel();
    }

    public final void bindSwitch(SwitchViewImageView imageView) {
        this.icon = imageView;
        int state = 0;
        try {
            // If this lookup throws, for example because no network info exists for type 0, state
            // stays 0 and the off icon is shown.
            state = this.connectivityManager.getNetworkInfo(0).isConnected() ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.receiver = new MultiActionReceiver(this);
        imageView.setImageResource(this.iconResIds[state]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Unlike in BluetoothTile, a registration failure here propagates to the caller.
        ContextCompat.registerReceiver((Context) this.host, this.receiver, intentFilter, 2);
    }
}
