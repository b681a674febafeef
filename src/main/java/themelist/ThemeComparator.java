package themelist;

import java.util.Comparator;

/** Orders themes for the "mine" grid; mode 1 is alphabetical by the theme's text. */
public final class ThemeComparator implements Comparator {
    public final int mode;

    public ThemeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
