package crop;

import android.graphics.Rect;

/**
 * The four edges of the crop window; each holds its current coordinate. A moved edge snaps to the
 * image bounds within the snap radius and keeps the window at least MIN_LENGTH wide and high.
 */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    public static final float MIN_LENGTH = 40.0F;

    public float coordinate;

    public void offset(float distance) {
        coordinate += distance;
    }

    /** Moves the edge to the touch point (x or y), snapping to the image and keeping the minimum size. */
    public void moveTo(Rect image, float x, float y, float snapRadius, float aspectRatio) {
        switch (this) {
            case LEFT:
                coordinate = x - image.left < snapRadius ? image.left
                        : Math.min(x, RIGHT.coordinate - MIN_LENGTH * Math.max(1.0F, aspectRatio));
                break;
            case TOP:
                coordinate = y - image.top < snapRadius ? image.top
                        : Math.min(y, BOTTOM.coordinate - MIN_LENGTH * Math.max(1.0F, 1.0F / aspectRatio));
                break;
            case RIGHT:
                coordinate = image.right - x < snapRadius ? image.right
                        : Math.max(x, LEFT.coordinate + MIN_LENGTH * Math.max(1.0F, aspectRatio));
                break;
            default:
                coordinate = image.bottom - y < snapRadius ? image.bottom
                        : Math.max(y, TOP.coordinate + MIN_LENGTH * Math.max(1.0F, 1.0F / aspectRatio));
                break;
        }
    }

    /** Sets this edge so the window has the aspect ratio (width / height) with the other edges kept. */
    public void applyAspectRatio(float aspectRatio) {
        coordinate = aspectCoordinate(new float[]{LEFT.coordinate, TOP.coordinate, RIGHT.coordinate,
                BOTTOM.coordinate}, aspectRatio);
    }

    private float aspectCoordinate(float[] c, float aspectRatio) {
        switch (this) {
            case LEFT:
                return c[2] - aspectRatio * (c[3] - c[1]);
            case TOP:
                return c[3] - (c[2] - c[0]) / aspectRatio;
            case RIGHT:
                return c[0] + aspectRatio * (c[3] - c[1]);
            default:
                return c[1] + (c[2] - c[0]) / aspectRatio;
        }
    }

    public boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    private float rectCoordinate(Rect rect) {
        switch (this) {
            case LEFT:
                return rect.left;
            case TOP:
                return rect.top;
            case RIGHT:
                return rect.right;
            default:
                return rect.bottom;
        }
    }

    /** Puts the edge on the rect's matching side and returns how far it moved. */
    public float snapToRect(Rect rect) {
        float old = coordinate;
        coordinate = rectCoordinate(rect);
        return coordinate - old;
    }

    /**
     * Whether snapping the other edge to the rect (moving its opposite edge by the same amount) and
     * then fitting this edge to the aspect ratio would leave the window outside the rect.
     */
    public boolean wouldExceedBounds(CropEdge edge, Rect rect, float aspectRatio) {
        float[] c = {LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
        float offset = edge.rectCoordinate(rect) - c[edge.ordinal()];
        c[edge.ordinal()] += offset;
        c[(edge.ordinal() + 2) % 4] -= offset;
        c[ordinal()] = aspectCoordinate(c, aspectRatio);
        return c[0] < rect.left || c[1] < rect.top || c[2] > rect.right || c[3] > rect.bottom;
    }
}
