/*
 * Shows and flips the airplane-mode setting as a control-center tile. bindSwitch must run first:
 * it stores the icon view, picks its image from the current setting and registers a receiver for
 * airplane-mode broadcasts, which unregister later removes. onToggle reads the setting through
 * getAirplaneModeState, writes the opposite value with setAirplaneMode and closes the panel.
 * openSettings sends the user to the system screen instead.
 */
package app.controlcenter.panel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.manager.u_2;
import com.welrovan.controlcenter.ControlCenterPanel;

import switchbutton.SwitchViewImageView;

import tiles.TileBase;

public final class AirplaneModeTile extends TileBase {
    public ImageView icon;
    public final int[] iconResIds;
    public u_2 receiver;
    public final ControlCenterPanel panel;

    public AirplaneModeTile(ControlCenterPanel controlCenterPanel, Context context) {
        super(context);
        // Indexed by the setting value, so entry 0 is the off icon and entry 1 the on icon.
        this.iconResIds = new int[]{2131231730, 2131231731};
        this.panel = controlCenterPanel;
    }

    @Override // tiles.TileBase
    public final void unregister() {
        // Unregistering a receiver that was never registered throws, so a call made before
        // bindSwitch is swallowed here.
        try {
            ((Context) this.host).unregisterReceiver(this.receiver);
        } catch (Exception ignored) {
        }
    }

    @Override // tiles.TileBase
    public final void openSettings() {
        util.FeatureFlags.startActivity((Context) this.host, new Intent("android.settings.AIRPLANE_MODE_SETTINGS").setFlags(268435456));
        ControlCenterPanel controlCenterPanel = this.panel;
        controlCenterPanel.closePanel();
    }

    @Override // tiles.TileBase
    public final void onToggle() {
        int airplaneModeState = getAirplaneModeState();
        // Only 0 and 1 are flipped; any other stored value leaves the setting alone, yet the panel
        // still closes.
        if (airplaneModeState != 0) {
            if (airplaneModeState == 1) {
                setAirplaneMode(0);
            }
        } else {
            setAirplaneMode(1);
        }
        ControlCenterPanel controlCenterPanel = this.panel;
        controlCenterPanel.closePanel();
    }

    public final int getAirplaneModeState() {
        ContentResolver contentResolver = ((Context) this.host).getContentResolver();
        try {
            // A missing setting makes parseInt receive null and throw NumberFormatException, so an
            // absent or non-numeric value reads as 0, the off state.
            return Integer.parseInt(Settings.System.getString(contentResolver, "airplane_mode_on"));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public final void bindSwitch(SwitchViewImageView imageView) {
        this.icon = imageView;
        // The stored value is used directly as an array index, so it must be 0 or 1 here.
        imageView.setImageResource(this.iconResIds[getAirplaneModeState()]);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        this.receiver = new u_2(this);
        ContextCompat.registerReceiver((Context) this.host, this.receiver, intentFilter, 2);
    }

    public final void setAirplaneMode(int state) {
        Context context = (Context) this.host;
        Settings.System.putInt(context.getContentResolver(), "airplane_mode_on", state);
        Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
        // The extra carries the new state as a boolean, so writing 1 sends true and writing 0
        // sends false.
        intent.putExtra("state", state == 1);
        try {
            context.sendBroadcast(intent);
        } catch (Exception unused) {
            util.FeatureFlags.startActivity(context, new Intent("android.settings.AIRPLANE_MODE_SETTINGS").setFlags(268435456));
        }
    }
}
