package app.theme;

import java.util.Comparator;

/** Orders hue keys by their distance around the color wheel from one hue, nearest first. */
public final class HueComparator implements Comparator<Integer> {
    private final int hue;

    public HueComparator(int hue) {
        this.hue = hue;
    }

    private int distance(int key) {
        int d = Math.abs(key - hue) % 360;
        return Math.min(d, 360 - d);
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(distance(a), distance(b));
    }
}
