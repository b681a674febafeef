package config;

import android.content.Context;

/** The layer config (JSON) of each free-style widget, kept by widget id. */
public final class WidgetConfigStore {
    private static final String PREFS = "free_style_widget_cfg";

    private WidgetConfigStore() {
    }

    public static void saveConfig(Context context, int widgetId, String json) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("cfg_" + widgetId, json).apply();
    }

    public static void clearConfig(Context context, int widgetId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("cfg_" + widgetId).apply();
    }
}
