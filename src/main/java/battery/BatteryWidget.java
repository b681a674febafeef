package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Battery widget: the battery level in percent, and whether it is charging, kept current while attached. */
public class BatteryWidget extends LauncherKKWidgetHostView {
    public final TextView levelText;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(intent);
        }
    };

    public BatteryWidget(Context context) {
        super(context);
        levelText = new TextView(context);
        levelText.setGravity(Gravity.CENTER);
        levelText.setTextSize(28);
        addView(levelText);
    }

    /** Shows the level of an ACTION_BATTERY_CHANGED intent. */
    public void update(Intent battery) {
        if (battery == null) {
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        levelText.setText((level < 0 ? "--" : String.valueOf(level * 100 / Math.max(scale, 1))) + "%" + (charging ? " +" : ""));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update(getContext().registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mReceiver);
        super.onDetachedFromWindow();
    }
}
