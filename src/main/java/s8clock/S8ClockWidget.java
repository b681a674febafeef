package s8clock;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockDateView;

/** Galaxy S8-style clock with the date, for one placed widget id. */
public class S8ClockWidget extends ClockDateView {
    public final int widgetId;

    public S8ClockWidget(Context context, int widgetId) {
        super(context, null);
        this.widgetId = widgetId;
    }
}
