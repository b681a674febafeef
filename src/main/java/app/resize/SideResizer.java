/*
 * Handles dragging the left or right edge with a fixed aspect ratio: the edge moves, then top and
 * bottom move apart or together equally until height equals width divided by the ratio. If one of
 * them passes the margin, the box is shifted back and the dragged edge is refitted.
 */
package app.resize;

import android.graphics.Rect;

import crop.CropEdge;

public final class SideResizer extends ResizeStrategy
{
    public final CropEdge edge;
    
    public SideResizer(final CropEdge edge) {
        super(null, edge);
        this.edge = edge;
    }
    
    @Override
    public void prepare() {
    }
    
    @Override
    public void resize(final Rect rect, final float n, final float n2, final float n3, final float n4) {
        this.edge.moveTo(rect, n, n2, n4, n3);
        final float a = CropEdge.LEFT.coordinate;
        final CropEdge top = CropEdge.TOP;
        final float a2 = top.coordinate;
        final float a3 = CropEdge.RIGHT.coordinate;
        final CropEdge bottom = CropEdge.BOTTOM;
        final float a4 = bottom.coordinate;
        // Width 200, height 50 and ratio 2 give (100 - 50) / 2 = 25, so top decreases by 25 and
        // bottom increases by 25.
        final float n5 = ((a3 - a) / n3 - (a4 - a2)) / 2.0f;
        top.coordinate = a2 - n5;
        bottom.coordinate = a4 + n5;
        // The correction applies only while wouldExceedBounds reports false for that side.
        if (top.isOutsideMargin(rect, n4) && !this.edge.wouldExceedBounds(top, rect, n3)) {
            bottom.offset(-top.snapToRect(rect));
            this.edge.applyAspectRatio(n3);
        }
        if (bottom.isOutsideMargin(rect, n4) && !this.edge.wouldExceedBounds(bottom, rect, n3)) {
            top.offset(-bottom.snapToRect(rect));
            this.edge.applyAspectRatio(n3);
        }
    }
}
