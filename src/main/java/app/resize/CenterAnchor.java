/*
 * Translates the whole crop box so its centre lands on a touch point, keeping its size, then pulls
 * it back inside the bounds rect when an edge crosses the margin. It reads and moves the four
 * shared CropEdge coordinates directly, so it needs no edge pair of its own.
 */
package app.resize;

import android.graphics.Rect;

import crop.CropEdge;

public final class CenterAnchor extends ResizeStrategy
{
    public CenterAnchor() {
        super((CropEdge)null, (CropEdge)null);
    }
    
    @Override
    public void prepare() {
    }
    
    @Override
    public void applyBounds(final float a, final float a2, final Rect rect, final float n) {
        final CropEdge left = CropEdge.LEFT;
        final float a3 = left.coordinate;
        final CropEdge top = CropEdge.TOP;
        final float a4 = top.coordinate;
        final CropEdge right = CropEdge.RIGHT;
        final float a5 = right.coordinate;
        final CropEdge bottom = CropEdge.BOTTOM;
        final float a6 = bottom.coordinate;
        // Shift that centres the box horizontally on the point; with left 10, right 30 and x 50
        // the centre is 20, so every horizontal edge moves by 30.
        final float n2 = a - (a3 + a5) / 2.0f;
        final float n3 = a2 - (a4 + a6) / 2.0f;
        left.offset(n2);
        top.offset(n3);
        right.offset(n2);
        bottom.offset(n3);
        // At most one side per axis is corrected, and the value snapToRect returns is applied to
        // the opposite edge, so width and height stay unchanged.
        if (left.isOutsideMargin(rect, n)) {
            right.offset(left.snapToRect(rect));
        }
        else if (right.isOutsideMargin(rect, n)) {
            left.offset(right.snapToRect(rect));
        }
        if (top.isOutsideMargin(rect, n)) {
            bottom.offset(top.snapToRect(rect));
        }
        else if (bottom.isOutsideMargin(rect, n)) {
            top.offset(bottom.snapToRect(rect));
        }
    }
    
    @Override
    public void resize(final Rect rect, final float a, final float b, final float n, final float n2) {
        // The fourth argument is ignored here; only the point and the margin reach applyBounds.
        this.applyBounds(a, b, rect, n2);
    }
}
