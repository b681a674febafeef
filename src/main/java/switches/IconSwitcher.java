package switches;

import android.widget.ImageView;

/** A switch whose icon (one of iconRes, by state) follows a system setting. */
public abstract class IconSwitcher {
    public ImageView iconView;
    public int[] iconRes;

    /** The setting's state, an index into iconRes. */
    public abstract int readState();
}
