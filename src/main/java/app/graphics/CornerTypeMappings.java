package app.graphics;

/**
 * Which drawing each corner type (ordinal of types 1 to 3) uses: type 1 (cut) a straight bevel
 * (case 3), type 2 (round) an arc (case 2), type 3 (smooth) a cubic curve (case 1).
 */
public final class CornerTypeMappings {
    public static final int[] topLeftCases = {3, 2, 1};
    public static final int[] topRightCases = topLeftCases;
    public static final int[] bottomRightCases = topLeftCases;
    public static final int[] bottomLeftCases = topLeftCases;

    private CornerTypeMappings() {
    }
}
