package store;

import android.content.Context;

import app.launcher.GridUriProvider;
import com.android.billingclient.api.c_2;

/**
 * Where the icon settings are written: `preview` chooses the preview keys instead of the applied
 * ones. One instance per process.
 */
public final class SettingsStore {
    private static SettingsStore instance;
    public final Context context;
    public boolean preview;
    /** The context (a) and the settings provider (b) the icon settings are written through. */
    public final c_2 source;

    private SettingsStore(Context context) {
        this.context = context;
        this.source = new c_2(context, new GridUriProvider(context));
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }
}
