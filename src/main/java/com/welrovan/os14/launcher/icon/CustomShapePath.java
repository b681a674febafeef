package com.welrovan.os14.launcher.icon;

/**
 * A shape outline that can be written as a single string.
 */
public interface CustomShapePath {
    /**
     * Returns path string.
     *
     * @return The path.
     */
    public String asPathString();
}
