package util;

/**
 * Helpers for small constant sets kept as ints numbered from 1 (quarter turns, corner types):
 * the values, their zero-based position and their hash.
 */
public final class RotationUtils {
    private RotationUtils() {
    }

    /** The values 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The zero-based position of a value. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
