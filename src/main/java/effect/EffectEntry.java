package effect;

import com.tortadex.BaseConfigItem;

/** One row of the live-wallpaper edit sheet: the layer it edits and whether it is the selected row. */
public class EffectEntry {
    public final BaseConfigItem configItem;
    public boolean selected;

    public EffectEntry(BaseConfigItem configItem) {
        this.configItem = configItem;
    }
}
