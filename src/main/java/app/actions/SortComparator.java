package app.actions;

import java.util.Comparator;

import model.ThemeItem;

/** Orders store themes; mode 2 puts the most liked first. */
public class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((ThemeItem) b).likeCount, ((ThemeItem) a).likeCount);
    }
}
