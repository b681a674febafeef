package effects;

import android.view.View;

/**
 * A view faded in and out by an animator; AnimationEndAdapter type 3 shows it on a hardware layer
 * while animating is true and hides it at the end.
 */
public final class FadeLayer {
    public final View layerView;
    public boolean animating;

    public FadeLayer(View layerView) {
        this.layerView = layerView;
    }
}
