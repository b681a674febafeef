package clockwidget;

import android.content.Context;
import android.util.AttributeSet;

/** The second clock widget style: the same parts laid out in one row. */
public class ClockWidgetTwo extends ClockWidgetOne {
    public ClockWidgetTwo(Context context, AttributeSet attrs) {
        super(context, attrs, 20);
        setOrientation(HORIZONTAL);
    }
}
