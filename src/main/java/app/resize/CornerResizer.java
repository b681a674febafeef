/*
 * Resizes the box from a corner by choosing which of its two edges follows the finger and which is
 * fitted from the aspect ratio. The choice is stored as primary and secondary in the LotusParams
 * state.
 */
package app.resize;

import android.graphics.Rect;

import app.resize.state.LotusParams;
import crop.CropEdge;

public final class CornerResizer extends ResizeStrategy
{
    public CornerResizer(final CropEdge vertical, final CropEdge horizontal) {
        super(vertical, horizontal);
    }
    
    @Override
    public void prepare() {
    }
    
    @Override
    public void resize(final Rect rect, final float n, final float n2, final float n3, final float n4) {
        // Width and height the box would have with the horizontal edge (list) and the vertical
        // edge (context) at the touch point; with left 0 and top 0, dragging the bottom-right
        // corner to (200, 120) gives 200 and 120.
        final float n5 = (((CropEdge)this.list == CropEdge.RIGHT) ? n : CropEdge.RIGHT.coordinate) - (((CropEdge)this.list == CropEdge.LEFT) ? n : CropEdge.LEFT.coordinate);
        final float n6 = (((CropEdge)this.context == CropEdge.BOTTOM) ? n2 : CropEdge.BOTTOM.coordinate) - (((CropEdge)this.context == CropEdge.TOP) ? n2 : CropEdge.TOP.coordinate);
        // 200 / 120 is about 1.67, above a ratio of 1, so the right edge follows the finger and
        // the bottom edge is fitted to it.
        if (n5 / n6 > n3) {
            ((LotusParams)this.state).primary  = (CropEdge)this.list;
            ((LotusParams)this.state).secondary = (CropEdge)this.context;
        }
        else {
            ((LotusParams)this.state).primary  = (CropEdge)this.context;
            ((LotusParams)this.state).secondary = (CropEdge)this.list;
        }
        ((CropEdge)((LotusParams)this.state).primary).moveTo(rect, n, n2, n4, n3);
        ((CropEdge)((LotusParams)this.state).secondary).applyAspectRatio(n3);
        // When the fitted edge is outside the margin it is snapped to the rect and the primary
        // edge is refitted from the ratio instead.
        if (((CropEdge)((LotusParams)this.state).secondary).isOutsideMargin(rect, n4)) {
            ((CropEdge)((LotusParams)this.state).secondary).snapToRect(rect);
            ((CropEdge)((LotusParams)this.state).primary).applyAspectRatio(n3);
        }
    }
}
