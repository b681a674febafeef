/*
 * Stores the Context handed to the DispatchCallbacks superclass in a public field.
 */
package app.icon;

import android.content.Context;

import app.clicks.DispatchCallbacks;

public final class AppContext extends DispatchCallbacks {
    public final Context context;

    public AppContext(Context context) {
        super(context);
        context.getPackageManager();
        this.context = context;
    }
}
