package app.graphics;

import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

import com.welrovan.os14.launcher.icon.AdaptiveIconUtil;

/**
 * An icon mask shape, drawn in a 100 x 100 box. Shapes with a known outline keep its SVG path data;
 * the rest are built from regular polygons, stars, petals or superellipses.
 */
public final class IconShape {
    public final String name;
    public final PathShape pathShape;
    /** The outline the shape is drawn from (same as pathShape). */
    public final PathShape file;

    private IconShape(String name, PathShape pathShape) {
        this.name = name;
        this.pathShape = pathShape;
        this.file = pathShape;
    }

    /** A shape outline; getPath returns a fresh copy each time. */
    public abstract static class PathShape {
        public abstract Path getPath();
    }

    private static IconShape svg(String name, final String data) {
        return new IconShape(name, new PathShape() {
            @Override
            public Path getPath() {
                return PathParser.createPathFromPathData(data);
            }
        });
    }

    private static IconShape roundRect(String name, final float radius) {
        return new IconShape(name, new PathShape() {
            @Override
            public Path getPath() {
                Path path = new Path();
                path.addRoundRect(new RectF(0, 0, 100, 100), radius, radius, Path.Direction.CW);
                return path;
            }
        });
    }

    /** Outline whose radius at angle t is 50 * r(t), closed over 360 steps. */
    private static IconShape polar(String name, final int lobes, final float depth, final float exponent) {
        return new IconShape(name, new PathShape() {
            @Override
            public Path getPath() {
                Path path = new Path();
                for (int i = 0; i <= 360; i++) {
                    double t = Math.toRadians(i);
                    double r;
                    if (exponent > 0) {
                        double c = Math.pow(Math.abs(Math.cos(t)), exponent);
                        double s = Math.pow(Math.abs(Math.sin(t)), exponent);
                        r = Math.pow(c + s, -1.0 / exponent);
                    } else {
                        r = 1 - depth + depth * Math.abs(Math.cos(lobes * t / 2));
                    }
                    float x = (float) (50 + 50 * r * Math.cos(t - Math.PI / 2));
                    float y = (float) (50 + 50 * r * Math.sin(t - Math.PI / 2));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                return path;
            }
        });
    }

    private static IconShape polygon(String name, final int sides, final float innerRatio) {
        return new IconShape(name, new PathShape() {
            @Override
            public Path getPath() {
                Path path = new Path();
                int points = innerRatio > 0 ? sides * 2 : sides;
                for (int i = 0; i < points; i++) {
                    double t = Math.PI * 2 * i / points - Math.PI / 2;
                    double r = innerRatio > 0 && i % 2 == 1 ? 50 * innerRatio : 50;
                    float x = (float) (50 + r * Math.cos(t));
                    float y = (float) (50 + r * Math.sin(t));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                return path;
            }
        });
    }

    public static final IconShape NONE = roundRect("none", 0);
    public static final IconShape DEFAULT = svg("default", AdaptiveIconUtil.getDefaultConfigMask());
    public static final IconShape CIRCLE = svg("circle", "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0");
    public static final IconShape SQUIRCLE = svg("squircle", "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z");
    public static final IconShape SQUARE = roundRect("square", 0);
    public static final IconShape SQUARE_SMALL_CORNER = roundRect("square_small_corner", 8);
    public static final IconShape ROUND_SQUARE = svg("round_square", "M50 0h20a30 30 0 0 1 30 30v40a30 30 0 0 1 -30 30H30A30 30 0 0 1 0 70V30A30 30 0 0 1 30 0z");
    public static final IconShape ROUND_RECTANGLE = roundRect("round_rectangle", 16);
    public static final IconShape IOS_ROUNDSQ = svg("ios_roundsq", "M 22.58, 1.76 C 34.27, 0.76 65.73, 0.76 77.42, 1.76 89.11, 2.76 97.24, 10.89 98.24, 22.58 99.24, 34.27 99.24, 65.73 98.24, 77.42 97.24, 89.11 89.11, 97.24 77.42, 98.24 65.73, 99.24 34.27, 99.24 22.58, 98.24 10.89, 97.24, 2.76, 89.11 1.76, 77.42 0.76, 65.73 0.76, 34.27 1.76, 22.58 2.76, 10.89 10.89, 2.76 22.58, 1.76 Z");
    public static final IconShape TEARDROP = svg("teardrop", "M50,0 a50,50,0,0,1,50,50 v30 a20,20,0,0,1 -20 20 H50 A50,50,0,0,1,50,0 z");
    public static final IconShape HEXAGON = polygon("hexagon", 6, 0);
    public static final IconShape OCTAGON = polygon("octagon", 8, 0);
    public static final IconShape ROUND_PENTAGON = polar("round_pentagon", 5, 0.12f, 0);
    public static final IconShape STAR = polygon("star", 5, 0.5f);
    public static final IconShape STAMP = polar("stamp", 24, 0.06f, 0);
    public static final IconShape HEART = svg("heart", "M50 95 C10 65 0 45 0 28 C0 12 12 0 27 0 C38 0 46 6 50 15 C54 6 62 0 73 0 C88 0 100 12 100 28 C100 45 90 65 50 95 Z");
    public static final IconShape CLOUD = polar("cloud", 6, 0.15f, 0);
    public static final IconShape AMBER = polar("amber", 3, 0.1f, 0);
    public static final IconShape HIVE = polar("hive", 6, 0.08f, 0);
    public static final IconShape LEMON = polar("lemon", 2, 0.15f, 0);
    public static final IconShape MANGO = polar("mango", 1, 0.15f, 0);
    public static final IconShape SUGAR = polar("sugar", 4, 0.1f, 0);
    public static final IconShape TOAST = svg("toast", "M20 15 C20 0 80 0 80 15 C100 15 100 40 90 45 V100 H10 V45 C0 40 0 15 20 15 Z");
    public static final IconShape MILK = polar("milk", 0, 0, 3f);
    public static final IconShape FIRE = polar("fire", 7, 0.2f, 0);
    public static final IconShape FRIED_EGG = polar("fried_egg", 9, 0.1f, 0);
    public static final IconShape BUTTERFLY = polar("butterfly", 4, 0.35f, 0);
    public static final IconShape FLOWER_1 = polar("flower_1", 4, 0.25f, 0);
    public static final IconShape FLOWER_2 = polar("flower_2", 5, 0.25f, 0);
    public static final IconShape FLOWER_3 = polar("flower_3", 6, 0.25f, 0);
    public static final IconShape FLOWER_4 = polar("flower_4", 7, 0.25f, 0);
    public static final IconShape FLOWER_5 = polar("flower_5", 8, 0.25f, 0);
    public static final IconShape FLOWER_6 = polar("flower_6", 9, 0.25f, 0);
    public static final IconShape FLOWER_7 = polar("flower_7", 10, 0.2f, 0);
    public static final IconShape FLOWER_8 = polar("flower_8", 11, 0.2f, 0);
    public static final IconShape FLOWER_9 = polar("flower_9", 12, 0.2f, 0);
    public static final IconShape FLOWER_10 = polar("flower_10", 4, 0.4f, 0);
    public static final IconShape FLOWER_11 = polar("flower_11", 6, 0.4f, 0);
    public static final IconShape FLOWER_12 = polar("flower_12", 8, 0.4f, 0);
    public static final IconShape SHAPE1 = polar("shape1", 0, 0, 2.5f);
    public static final IconShape SHAPE2 = polar("shape2", 0, 0, 3.5f);
    public static final IconShape SHAPE3 = polar("shape3", 0, 0, 4f);
    public static final IconShape SHAPE4 = polar("shape4", 0, 0, 5f);
    public static final IconShape SHAPE5 = polar("shape5", 0, 0, 6f);
    public static final IconShape SHAPE6 = polar("shape6", 3, 0.05f, 0);
    public static final IconShape SHAPE7 = polar("shape7", 4, 0.05f, 0);
    public static final IconShape SHAPE8 = polar("shape8", 5, 0.05f, 0);
    public static final IconShape SHAPE9 = polar("shape9", 6, 0.05f, 0);
    public static final IconShape SHAPE10 = polar("shape10", 8, 0.05f, 0);
    public static final IconShape SHAPE11 = polygon("shape11", 4, 0.8f);
    public static final IconShape SHAPE12 = polygon("shape12", 6, 0.85f);
    public static final IconShape SHAPE13 = polygon("shape13", 8, 0.9f);
    public static final IconShape SHAPE14 = roundRect("shape14", 24);
    public static final IconShape SHAPE15 = roundRect("shape15", 40);

    public static final IconShape defaultShape = DEFAULT;
    public static final IconShape fallbackShape = SQUIRCLE;
}
