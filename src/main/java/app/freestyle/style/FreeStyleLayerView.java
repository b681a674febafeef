package app.freestyle.style;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import app.icon.MultiActionReceiver;

/**
 * The view of one free-style widget on the home screen. It listens for the broadcast that the
 * widget's style was created and then redraws itself with it.
 */
public class FreeStyleLayerView extends FrameLayout {
    public final int appWidgetId;
    private final MultiActionReceiver receiver = new MultiActionReceiver(this, 2);

    public FreeStyleLayerView(Context context, int appWidgetId) {
        super(context);
        this.appWidgetId = appWidgetId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"),
                Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    public void onWidgetCreated(int appWidgetId) {
        requestLayout();
        invalidate();
    }
}
