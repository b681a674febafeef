/*
 * Triangle shape whose closed path is drawn through PathShape and reused unchanged as the view
 * outline, so shadows and clipping follow the drawn edges.
 */
package com.welrovan.os14.launcher.graphics;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

/**
 * An isosceles triangle shape pointing up or down.
 */
public final class TriangleShape extends PathShape {

    private final Path mTriangularPath;

    public TriangleShape(Path triangularPath, float stdWidth, float stdHeight) {
        super(triangularPath, stdWidth, stdHeight);
        this.mTriangularPath = triangularPath;
    }

    /**
     * Creates a {@link TriangleShape} in the given dimensions, apex point either up or down.
     */
    public static TriangleShape create(float width, float height, boolean isPointingDown) {
        // Corners lie in a width-by-height box: the pointing-down variant puts the base on the top
        // edge, the other puts it on the bottom edge, with the apex at half the width.
        Path path = new Path();
        if (isPointingDown) {
            path.moveTo(0, 0);
            path.lineTo(width / 2f, height);
            path.lineTo(width, 0);
        } else {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2f, 0);
        }
        path.close();
        return new TriangleShape(path, width, height);
    }

    @Override
    public final void getOutline(Outline outline) {
        // A triangle is always convex, so setConvexPath accepts the stored path.
        outline.setConvexPath(mTriangularPath);
    }
}
