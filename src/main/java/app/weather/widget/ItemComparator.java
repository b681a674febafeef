/*
 * Orders items by one of three rules chosen by kind: 0 sorts ColoredItem by time ascending, 1
 * sorts ScoredItem by score descending, and any other value sorts ItemInfo by container ascending.
 * The objects compared must match the kind, or the casts throw.
 */
package app.weather.widget;

import com.welrovan.os14.launcher.ItemInfo;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (kind) {
            case 0: {
                ColoredItem item = (ColoredItem) obj1, another = (ColoredItem) obj2;
                long event1Start = item.time, event2Start = another.time;
                return Long.compare(event1Start, event2Start);
            }
            case 1: {
                ranking.ScoredItem event1 = (ranking.ScoredItem) obj1, event2 = (ranking.ScoredItem) obj2;
                int c1 = event1.score, c2 = event2.score;
                // Subtracting c1 from c2 puts higher scores first; for scores 3 and 7 the result
                // is 4, so the 7 sorts ahead.
                return c2 - c1;
            }
            default: {
                ItemInfo shortcutInfo1 = (ItemInfo) obj1, shortcutInfo2 = (ItemInfo) obj2;
                long n1 = shortcutInfo1.container, n2 = shortcutInfo2.container;
                return Long.compare(n1, n2);
            }
        }
    }
}
