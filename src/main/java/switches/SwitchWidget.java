package switches;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.icon.MultiActionReceiver;

/** The switches widget: Wi-Fi and Bluetooth with their on/off state, refreshed when its settings change. */
public class SwitchWidget extends LauncherKKWidgetHostView {
    public static final String ACTION_UPDATE = "com.welrovan.os14..switchwidget.ACTION_SWITCH_WIDGET_UPDATE";

    public final int widgetId;
    public final TextView wifiSwitch;
    public final TextView bluetoothSwitch;
    final MultiActionReceiver receiver = new MultiActionReceiver(this, 5);

    public SwitchWidget(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        LinearLayout row = new LinearLayout(context);
        wifiSwitch = new TextView(context);
        bluetoothSwitch = new TextView(context);
        row.addView(wifiSwitch);
        row.addView(bluetoothSwitch);
        addView(row);
        update();
    }

    /** Shows each switch's current state. */
    public void update() {
        WifiManager wifi = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        wifiSwitch.setText("Wi-Fi " + (wifi != null && wifi.isWifiEnabled() ? "on" : "off"));
        bluetoothSwitch.setText("Bluetooth " + (bluetooth != null && bluetooth.isEnabled() ? "on" : "off"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, new IntentFilter(ACTION_UPDATE), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
