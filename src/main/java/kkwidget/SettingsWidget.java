package kkwidget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Settings widget: a tap opens the device settings. */
public class SettingsWidget extends LauncherKKWidgetHostView {
    public SettingsWidget(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText(com.welrovan.os14.launcher.R.string.settings);
        addView(label);
        setOnClickListener(v -> {
            try {
                getContext().startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ignored) {
            }
        });
    }
}
