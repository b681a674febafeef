/*
 * Describes a shape by four corner configurations and draws it as a closed path in a 100 by 100
 * box. The constructor shares one configuration across three corners. asPathString flattens all
 * four into a tagged string. getPath walks the outline clockwise and uses mapping tables to turn
 * each corner's type into a curve, an arc or a straight cut.
 */
package app.graphics;

import android.graphics.Path;
import android.graphics.RectF;

import com.welrovan.os14.launcher.icon.CornerConfig;

import shapeutil.CornerConfigFormatter;
import util.RotationUtils;

public final class RoundedCornerShape implements PathShape {
    public static final RoundedCornerShapeCompanion helper = new RoundedCornerShapeCompanion();
    public final CornerConfig topLeft;
    public final CornerConfig topRight;
    public final CornerConfig bottomLeft;
    public final CornerConfig bottomRight;

    /**
     * Top-right and bottom-left always copy topLeft, so a shape holds at most two distinct
     * configurations.
     */
    public RoundedCornerShape(CornerConfig topLeft, CornerConfig bottomRight, int i) {
        // Flag bit 8 makes the bottom-right corner reuse the top-left treatment
        CornerConfig cornerTreatment3 = (i & 8) != 0 ? topLeft : bottomRight;
        this.topLeft = topLeft;
        this.topRight = topLeft;
        this.bottomLeft = topLeft;
        this.bottomRight = cornerTreatment3;
    }

    @Override
    public final String asPathString() {
        // Corners are written in the order top-left, top-right, bottom-left, bottom-right, as
        // "SHAPE:{tl}:{tr}:{bl}:{br}".
        String string = "{" + CornerConfigFormatter.flattenToString(this.topLeft) + "}:{" + CornerConfigFormatter.flattenToString(this.topRight) + "}:{" + CornerConfigFormatter.flattenToString(this.bottomLeft) + "}:{" + CornerConfigFormatter.flattenToString(this.bottomRight) + "}";
        return "SHAPE:" + string;
    }

    @Override
    public final Path getPath() {
        Path path = new Path();
        path.reset();
        // Each strength acts as a distance in the 100-unit box, measured from the corner along
        // both adjoining edges.
        float tlx = this.topLeft.getStrength() * 1.0f;
        float trx = this.topRight.getStrength() * 1.0f;
        float blx = this.bottomLeft.getStrength() * 1.0f;
        float brx = this.bottomRight.getStrength() * 1.0f;

        // The path starts on the left edge where the top-left corner begins and runs clockwise,
        // and each straight edge ends where the next corner starts. If a mapping yields none of 1,
        // 2 or 3, that corner gets no segment, and the following lineTo cuts diagonally across it.
        path.moveTo(0.0f, tlx);
        switch (CornerTypeMappings.topLeftCases[RotationUtils.ordinal(this.topLeft.getCornerType())]) {
            case 1: {
                // Case 1 is a cubic whose control points sit a fifth of the strength from the
                // corner. Strength 20 gives controls (0,4) and (4,0) and ends at (20,0).
                float control = tlx * 0.2f;
                path.cubicTo(0.0f, control, control, 0.0f, tlx, 0.0f);
                break;
            }
            case 2: {
                // Case 2 is a quarter circle whose radius equals the strength. Strength 20 uses
                // the oval (0,0)-(40,40) starting at -180 degrees and ends at (20,0).
                float diameter = tlx * 2.0f;
                // With forceMoveTo false, the arc joins the current point with a line instead of
                // opening a new contour.
                path.arcTo(new RectF(0.0f, 0.0f, diameter, diameter), -180.0f, 90.0f, false);
                break;
            }
            case 3: {
                // Case 3 is a straight chamfer to the corner's end point.
                path.lineTo(tlx, 0.0f);
                break;
            }
        }
        path.lineTo(100.0f - trx, 0.0f);
        switch (CornerTypeMappings.topRightCases[RotationUtils.ordinal(this.topRight.getCornerType())]) {
            case 1: {
                float control = trx * 0.2f;
                path.cubicTo(100.0f - control, 0.0f, 100.0f, control, 100.0f, trx);
                break;
            }
            case 2: {
                float diameter = trx * 2.0f;
                path.arcTo(new RectF(100.0f - diameter, 0.0f, 100.0f, diameter), -90.0f, 90.0f, false);
                break;
            }
            case 3: {
                path.lineTo(100.0f, trx);
                break;
            }
        }
        path.lineTo(100.0f, 100.0f - brx);
        switch (CornerTypeMappings.bottomRightCases[RotationUtils.ordinal(this.bottomRight.getCornerType())]) {
            case 1: {
                float control = brx * 0.2f;
                path.cubicTo(100.0f, 100.0f - control, 100.0f - control, 100.0f, 100.0f - brx, 100.0f);
                break;
            }
            case 2: {
                float diameter = brx * 2.0f;
                path.arcTo(new RectF(100.0f - diameter, 100.0f - diameter, 100.0f, 100.0f), 0.0f, 90.0f, false);
                break;
            }
            case 3: {
                path.lineTo(100.0f - brx, 100.0f);
                break;
            }
        }
        path.lineTo(blx, 100.0f);
        switch (CornerTypeMappings.bottomLeftCases[RotationUtils.ordinal(this.bottomLeft.getCornerType())]) {
            case 1: {
                float control = blx * 0.2f;
                path.cubicTo(control, 100.0f, 0.0f, 100.0f - control, 0.0f, 100.0f - blx);
                break;
            }
            case 2: {
                float diameter = blx * 2.0f;
                path.arcTo(new RectF(0.0f, 100.0f - diameter, diameter, 100.0f), 90.0f, 90.0f, false);
                break;
            }
            case 3: {
                path.lineTo(0.0f, 100.0f - blx);
                break;
            }
        }
        path.close();
        return path;
    }

    @Override
    public final String toString() {
        return "";
    }
}
