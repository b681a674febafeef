/*
 * Describes a shape by four corner configs and renders them as a "SHAPE:" string for
 * AdaptiveIconShape. The top-left config is copied to top-right and bottom-left. Flag bit 8
 * decides whether bottom-right also copies it or keeps its own argument.
 */
package com.welrovan.os14.launcher.icon;

import shapeutil.CornerConfigFormatter;

public final class CornerCustomShapePath implements CustomShapePath {

    private final CornerConfig topLeft;
    private final CornerConfig topRight;
    private final CornerConfig bottomLeft;
    private final CornerConfig bottomRight;

    private static final CornerCustomShapePath$Companion sCompanion = new CornerCustomShapePath$Companion();

    public CornerCustomShapePath(CornerConfig topLeft, CornerConfig bottomRight, int flags) {

        // flag 8 set: bottom right uses the top left corner
        if ((flags & 8) != 0) {
            bottomRight = topLeft;
        }
        this.topLeft = topLeft;
        this.topRight = topLeft;
        bottomLeft = topLeft;
        this.bottomRight = bottomRight;

    }

    @Override
    public String asPathString() {

        // Produces "SHAPE:{tl}:{tr}:{bl}:{br}", with each part formatted by CornerConfigFormatter.
        StringBuilder sbuilder = new StringBuilder("{");
        sbuilder.append(CornerConfigFormatter.flattenToString(topLeft)).append("}:{");
        sbuilder.append(CornerConfigFormatter.flattenToString(topRight)).append("}:{");
        sbuilder.append(CornerConfigFormatter.flattenToString(bottomLeft)).append("}:{");
        sbuilder.append(CornerConfigFormatter.flattenToString(bottomRight)).append("}");
        String pathStr = sbuilder.toString();
        return "SHAPE:".concat(pathStr);
    }

    @Override
    public String toString() {
        return "";
    }
}
