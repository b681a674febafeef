/*
 * Handles dragging the top or bottom edge with a fixed aspect ratio: the edge moves, then left and
 * right move out or in equally until width equals height times the ratio.
 */
package app.resize;

import android.graphics.Rect;

import crop.CropEdge;

public final class EdgeResizer extends ResizeStrategy
{
    public final CropEdge edge;
    
    public EdgeResizer(final CropEdge edge) {
        super(edge, null);
        this.edge = edge;
    }
    
    @Override
    public void prepare() {
    }
    
    @Override
    public void resize(final Rect rect, final float n, final float n2, final float n3, final float n4) {
        this.edge.moveTo(rect, n, n2, n4, n3);
        final CropEdge left = CropEdge.LEFT;
        final float a = left.coordinate;
        final CropEdge top = CropEdge.TOP;
        final float a2 = top.coordinate;
        final CropEdge right = CropEdge.RIGHT;
        final float a3 = right.coordinate;
        final CropEdge bottom = CropEdge.BOTTOM;
        // Half the width change; height 80, width 100 and ratio 2 give (160 - 100) / 2 = 30, so
        // left decreases by 30 and right increases by 30.
        final float n5 = ((bottom.coordinate - a2) * n3 - (a3 - a)) / 2.0f;
        left.coordinate = a - n5;
        right.coordinate = a3 + n5;
        // If a side passes the margin while wouldExceedBounds reports false, the box is shifted
        // back by the snapped distance and the dragged edge is refitted.
        if (left.isOutsideMargin(rect, n4) && !this.edge.wouldExceedBounds(left, rect, n3)) {
            right.offset(-left.snapToRect(rect));
            this.edge.applyAspectRatio(n3);
        }
        if (right.isOutsideMargin(rect, n4) && !this.edge.wouldExceedBounds(right, rect, n3)) {
            left.offset(-right.snapToRect(rect));
            this.edge.applyAspectRatio(n3);
        }
    }
}
