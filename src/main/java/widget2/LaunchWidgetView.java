package widget2;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import app.actions.DispatchClickListener;

/** A widget view that starts its intent when tapped. */
public class LaunchWidgetView extends FrameLayout {
    public Intent clickIntent;

    public LaunchWidgetView(Context context, Intent intent) {
        super(context);
        this.clickIntent = intent;
        setOnClickListener(new DispatchClickListener(this, 20));
    }
}
