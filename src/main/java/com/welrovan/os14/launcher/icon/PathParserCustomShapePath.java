/*
 * Wraps a raw path string and returns it unchanged from asPathString, so AdaptiveIconShape can
 * hold literal SVG-style paths beside corner-based ones.
 */
package com.welrovan.os14.launcher.icon;

public final class PathParserCustomShapePath implements CustomShapePath {
    private final String pathString;

    public PathParserCustomShapePath(String pathString) {
        this.pathString = pathString;
    }
    @Override
    public String asPathString() {
        return pathString;
    }
}
