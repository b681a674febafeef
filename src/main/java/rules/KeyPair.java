package rules;

import model.Grid;

/** Two ways of keying a grid position; a position is blocked when either key is in the blocked set. */
public final class KeyPair {
    public interface Key {
        Object keyOf(long position, Grid grid);
    }

    public final Key first;
    public final Key second;

    public KeyPair(Key first, Key second) {
        this.first = first;
        this.second = second;
    }
}
