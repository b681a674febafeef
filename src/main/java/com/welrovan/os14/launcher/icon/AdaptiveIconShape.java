/*
 * Builds a fixed catalogue of icon shapes, each pairing a CustomShapePath with a list of
 * alternative SVG-style path strings and a name. The static initializer creates twelve shapes and
 * publishes them in ALL_SHAPE, with ROUNDED_SQUARE also exposed on its own. Most shapes are
 * corner-based, using CornerCustomShapePath with CornerConfig values from
 * AdaptiveIconUtil.getRoundCorner. DEFAULT, SAMSUNG_SQUIRCLE and FOLDER_PLATFORM instead carry a
 * raw path through PathParserCustomShapePath. toString joins the name with the path's
 * asPathString.
 */
package com.welrovan.os14.launcher.icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AdaptiveIconShape {
    private final CustomShapePath path;
    /**
     * Alternative path strings for the same shape, or empty. The lists built below are
     * unmodifiable or fixed-size, and the raw List type means elements are not type-checked.
     */
    private final List list;

    /**
     * Null for shapes built with the public two-argument constructor.
     */
    private final String name;

    public static final List<AdaptiveIconShape> ALL_SHAPE;
    public static final AdaptiveIconShape ROUNDED_SQUARE;

    static {
        // Flags 14 include bit 8, so the null bottom-right corner is replaced by the top-left one;
        // every corner-based shape here except TEARDROP depends on this.
        AdaptiveIconShape none = new AdaptiveIconShape(new CornerCustomShapePath(AdaptiveIconUtil.getRoundCorner(0), null, 14), Collections.emptyList(), "NONE");

        // DEFAULT takes its path from the mask AdaptiveIconUtil reads at class load, so its path
        // string depends on the API level.
        AdaptiveIconShape adaptationIcon = new AdaptiveIconShape(new PathParserCustomShapePath(AdaptiveIconUtil.getDefaultConfigMask()), Collections.emptyList(), "DEFAULT");

        String circle1 = "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
        String circle2 = "M50 0C77.6 0 100 22.4 100 50C100 77.6 77.6 100 50 100C22.4 100 0 77.6 0 50C0 22.4 22.4 0 50 0Z";
        CornerConfig circleCorner = AdaptiveIconUtil.getRoundCorner(50);
        AdaptiveIconShape circle = new AdaptiveIconShape(new CornerCustomShapePath(circleCorner, null, 14), Arrays.asList(circle1, circle2), "CIRCLE");


        String squircle3_ = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
        // Only SQUIRCLE uses corner type 3; the other corner shapes get type 2 through
        // getRoundCorner.
        CornerConfig squircleCorner = new CornerConfig(50, 3);
        AdaptiveIconShape squircle = new AdaptiveIconShape(new CornerCustomShapePath(squircleCorner, null, 14), Collections.singletonList(squircle3_), "SQUIRCLE");

        String roundedSquare1_ = "M50 0h20a30 30 0 0 1 30 30v40a30 30 0 0 1 -30 30H30A30 30 0 0 1 0 70V30A30 30 0 0 1 30 0z";
        CornerConfig roundedSquareCorner = AdaptiveIconUtil.getRoundCorner(30);
        ROUNDED_SQUARE = new AdaptiveIconShape(new CornerCustomShapePath(roundedSquareCorner, null, 14), Collections.singletonList(roundedSquare1_), "ROUNDED_SQUARE");


        String square1_ = "M50,0L100,0 100,100 0,100 0,0z";
        CornerConfig squareCorner = AdaptiveIconUtil.getRoundCorner(0);
        AdaptiveIconShape square = new AdaptiveIconShape(new CornerCustomShapePath(squareCorner, null, 14), Collections.singletonList(square1_), "SQUARE");

        String teardrop1_ = "M50,0 a50,50,0,0,1,50,50 v30 a20,20,0,0,1 -20 20 H50 A50,50,0,0,1,50,0 z";
        CornerConfig teardropC1 = AdaptiveIconUtil.getRoundCorner(50);
        CornerConfig cornerTypeA = AdaptiveIconUtil.getRoundCorner(20);
        // Flags 6 lack bit 8, so TEARDROP keeps cornerTypeA: three corners at strength 50 and the
        // bottom-right one at 20.
        AdaptiveIconShape teardrop = new AdaptiveIconShape(new CornerCustomShapePath(teardropC1, cornerTypeA, 6), Collections.singletonList(teardrop1_), "TEARDROP");

        String samsungSquircle1_ = "M59 0c25 0 41 16 41 41v18c0 25 -16 41 -41 41H41C16 100 0 84 0 59V41C0 16 16 0 41 0h18z";
        AdaptiveIconShape SamsungSquircle = new AdaptiveIconShape(new PathParserCustomShapePath(samsungSquircle1_), Collections.emptyList(), "SAMSUNG_SQUIRCLE");

        String softSquare1_ = "M50,0L92,0C96.42,0 100,4.58 100 8L100,92C100, 96.42 96.42 100 92 100L8 100C4.58, 100 0 96.42 0 92L0 8 C 0 4.42 4.42 0 8 0L50 0Z";
        CornerConfig softSquareCorner = AdaptiveIconUtil.getRoundCorner(10);
        // softSquare and smoothSquare use the public constructor, so their name is null and
        // toString prints "null" in its place.
        AdaptiveIconShape softSquare = new AdaptiveIconShape(new CornerCustomShapePath(softSquareCorner, null, 14), Collections.singletonList(softSquare1_));


        String foldPlatform1_ = "M16.8 47h66.4c.4 0 .8.3 1 .7L100 95H0l15.9 -47.3a1 1 0 0 1 1 -.7z";
        AdaptiveIconShape foldPlatform = new AdaptiveIconShape(new PathParserCustomShapePath(foldPlatform1_), Collections.emptyList(), "FOLDER_PLATFORM");


        String smoothSquare1_ = "M 22.58, 1.76 C 34.27, 0.76 65.73, 0.76 77.42, 1.76 89.11, 2.76 97.24, 10.89 98.24, 22.58 99.24, 34.27 99.24, 65.73 98.24, 77.42 97.24, 89.11 89.11, 97.24 77.42, 98.24 65.73, 99.24 34.27, 99.24 22.58, 98.24 10.89, 97.24, 2.76, 89.11 1.76, 77.42 0.76, 65.73 0.76, 34.27 1.76, 22.58 2.76, 10.89 10.89, 2.76 22.58, 1.76 Z";
        CornerConfig smoothSquareCorner = AdaptiveIconUtil.getRoundCorner(25);
        AdaptiveIconShape smoothSquare = new AdaptiveIconShape(new CornerCustomShapePath(smoothSquareCorner, null, 14), Collections.singletonList(smoothSquare1_));

        AdaptiveIconShape customShape = new AdaptiveIconShape(new CornerCustomShapePath(AdaptiveIconUtil.getRoundCorner(0), null, 14), Collections.emptyList(), "CUSTOM");

        // This is the order callers see. smoothSquare comes before foldPlatform even though it is
        // declared after it, and Arrays.asList makes ALL_SHAPE fixed-size.
        ALL_SHAPE = Arrays.asList(none, adaptationIcon, circle, squircle, ROUNDED_SQUARE, square, teardrop, SamsungSquircle, softSquare, smoothSquare, foldPlatform, customShape);
    }

    private AdaptiveIconShape(CustomShapePath path, List list, String name) {
        this.path = path;
        this.list = list;
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For a corner shape this prints the name, then the "SHAPE:{...}:{...}:{...}:{...}" string
        // from CornerCustomShapePath inside backticks.
        sb.append("AdaptiveIconShape{").append(name).append(" `").append(path.asPathString()).append("`}");
        return sb.toString();
    }

    /**
     * Unnamed adaptive icon shape with a corner shape path.
     *
     * @param path corner shape path.
     * @param list other paths of the same shape.
     */
    public AdaptiveIconShape(CornerCustomShapePath path, List list) {
        this.path = path;
        this.list = list;
        this.name = null;
    }
}
