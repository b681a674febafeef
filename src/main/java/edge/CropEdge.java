package edge;

/** The four edges of the crop window, each at its coordinate in the view (x for left/right, y for top/bottom). */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    public float coordinate;
}
