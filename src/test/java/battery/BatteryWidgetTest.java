package battery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void showsTheLevelAndFollowsBatteryChangesWhileOnScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING));
        BatteryWidget widget = new BatteryWidget(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(widget);
        assertEquals("40%", widget.levelText.getText().toString());

        activity.sendBroadcast(battery(41, BatteryManager.BATTERY_STATUS_CHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals("41% +", widget.levelText.getText().toString());

        root.removeView(widget);
        activity.sendBroadcast(battery(90, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals("41% +", widget.levelText.getText().toString());
    }
}
