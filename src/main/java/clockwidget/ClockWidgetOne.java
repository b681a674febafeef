package clockwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.customization.model.color.DispatchRunnable;

/** A clock widget: hour and minute digits, weekday and date, refreshed every minute while shown. */
public class ClockWidgetOne extends LinearLayout {
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView dayView;
    public final TextView dateView;
    private final Runnable tick;

    public ClockWidgetOne(Context context, AttributeSet attrs) {
        this(context, attrs, 19);
    }

    protected ClockWidgetOne(Context context, AttributeSet attrs, int updateKind) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hourView = addText(context);
        minuteView = addText(context);
        dayView = addText(context);
        dateView = addText(context);
        DispatchRunnable update = new DispatchRunnable(this, updateKind);
        tick = new Runnable() {
            @Override
            public void run() {
                update.run();
                postDelayed(this, 60000L - System.currentTimeMillis() % 60000L);
            }
        };
    }

    private TextView addText(Context context) {
        TextView view = new TextView(context);
        addView(view);
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
