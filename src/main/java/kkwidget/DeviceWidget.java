package kkwidget;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Device widget: free and total storage and memory, read again each time it is attached. */
public class DeviceWidget extends LauncherKKWidgetHostView {
    public final int widgetId;
    public final TextView infoText;

    public DeviceWidget(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        infoText = new TextView(context);
        addView(infoText);
        update();
    }

    public void update() {
        Context context = getContext();
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        infoText.setText("Storage " + Formatter.formatShortFileSize(context, stat.getAvailableBytes()) + " / "
                + Formatter.formatShortFileSize(context, stat.getTotalBytes()) + "\nMemory "
                + Formatter.formatShortFileSize(context, memory.availMem) + " / "
                + Formatter.formatShortFileSize(context, memory.totalMem));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }
}
