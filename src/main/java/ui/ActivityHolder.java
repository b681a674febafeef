package ui;

import android.content.Context;

/** Holds the context of the screen that shows a result list. */
public class ActivityHolder {
    public final Context context;

    public ActivityHolder(Context context) {
        this.context = context;
    }
}
