/*
 * Holds a theme selection: a ThemeOptionBuilder filled from the given map, plus the ThemeOption it
 * came from.
 */
package app.wallpaper.theme;

import common.IconDecorSaveListener;


import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CustomThemeSelection implements IconDecorSaveListener {

    public final ThemeOption source;
    public ThemeOptionBuilder pluginMap;
    /** The option a step preselects. */
    public com.android.customization.model.color.ColorOption currentOption;

    public CustomThemeSelection(Map pluginMap, ThemeOption source) {
        this.pluginMap = new ThemeOptionBuilder();
        Map results = pluginMap;
        Objects.requireNonNull(this.pluginMap);
        // Copies every entry through BiConsumerAdapter kind 0, so keys and values must be Strings.
        results.forEach(new BiConsumerAdapter(this.pluginMap, 0));
        this.source = source;
    }

    public final Map getOptions() {
        // A read-only view, so later changes to the builder's options still show through it.
        return Collections.unmodifiableMap(pluginMap.options);
    }
}
