package tiles;

import android.content.Context;
import android.widget.ImageView;

/** A tile whose icon shows a two-valued device state: iconResIds[getState()]. */
public abstract class ToggleTile extends TileBase {
    public ImageView icon;
    public int[] iconResIds;

    public ToggleTile(Context context) {
        super(context);
    }

    public abstract int getState();
}
