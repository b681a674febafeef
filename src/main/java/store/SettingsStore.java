package store;

import android.content.Context;

/**
 * Where the icon settings are written: `preview` chooses the preview keys instead of the applied
 * ones. One instance per process.
 */
public final class SettingsStore {
    private static SettingsStore instance;
    public final Context context;
    public boolean preview;

    private SettingsStore(Context context) {
        this.context = context;
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }
}
