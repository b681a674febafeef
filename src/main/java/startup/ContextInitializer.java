package startup;

import android.content.Context;

/**
 * Keeps the application context for code that starts before any screen.
 */
public final class ContextInitializer {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
