/*
 * Maps each of the nine drag handles to one shared strategy instance: corners get CornerResizer
 * with (vertical, horizontal) edges, top and bottom EdgeResizer, left and right SideResizer, and
 * the centre CenterAnchor.
 */
package app.resize;

import crop.CropEdge;

public enum ResizeMode
{
    TOP_LEFT(new CornerResizer(CropEdge.TOP,    CropEdge.LEFT)),
    TOP_RIGHT(new CornerResizer(CropEdge.TOP,    CropEdge.RIGHT)),
    BOTTOM_LEFT(new CornerResizer(CropEdge.BOTTOM, CropEdge.LEFT)),
    BOTTOM_RIGHT(new CornerResizer(CropEdge.BOTTOM, CropEdge.RIGHT)),
    LEFT(new SideResizer(CropEdge.LEFT)),
    TOP(new EdgeResizer(CropEdge.TOP)),
    RIGHT(new SideResizer(CropEdge.RIGHT)),
    BOTTOM(new EdgeResizer(CropEdge.BOTTOM)),
    CENTER(new CenterAnchor());

    public final ResizeStrategy behavior;

    private ResizeMode(final ResizeStrategy behavior) {
        this.behavior = behavior;
    }
}
