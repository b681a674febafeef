package widget2;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import app.actions.DispatchClickListener;

/** A widget view that starts its intent when tapped. */
public class IntentWidgetView extends FrameLayout {
    public Intent launchIntent;

    public IntentWidgetView(Context context, Intent intent) {
        super(context);
        this.launchIntent = intent;
        setOnClickListener(new DispatchClickListener(this, 19));
    }
}
