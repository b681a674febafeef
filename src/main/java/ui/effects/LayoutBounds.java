/*
 * Mutable holder for a float rectangle, a selection flag and an x/y offset.
 */
package ui.effects;

import android.graphics.RectF;

public final class LayoutBounds {
    public boolean selected;
    public RectF rect;

    public float offsetX;
    public float offsetY;

}
