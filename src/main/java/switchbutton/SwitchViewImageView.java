package switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import tiles.TileBase;

/** The round button of a control-center tile: a tap toggles the tile, a long press opens its settings. */
public class SwitchViewImageView extends ImageView {

    public SwitchViewImageView(Context context) {
        super(context);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTile(TileBase tile) {
        setOnClickListener(v -> tile.onToggle());
        setOnLongClickListener(v -> {
            tile.openSettings();
            return true;
        });
    }
}
