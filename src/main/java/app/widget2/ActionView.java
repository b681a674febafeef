package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.AlarmClock;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;

import tasks.TaskRunnable;

/** A small clock widget: time and date, refreshed every minute while shown; a tap opens the alarms. */
public class ActionView extends LinearLayout {
    public final TextView timeText;
    public final TextView dateText;
    public Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            new TaskRunnable(ActionView.this, 17).run();
            handler.postDelayed(this, 60000L - System.currentTimeMillis() % 60000L);
        }
    };

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        timeText = new TextView(context);
        timeText.setTextSize(40f);
        dateText = new TextView(context);
        addView(timeText);
        addView(dateText);
        setOnClickListener(new ClickDispatcher(this, 17));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
