/*
 * A raw ArrayList that can also read from the end: with reversed true, index 0 of a 5-element list
 * returns element 4.
 */
package app.scroll;

import java.util.ArrayList;

public final class ReversibleList extends ArrayList {
	public ReversibleList(int initialCapacity) {
		super(initialCapacity);
	}

	public final Object getItemAt(final int index, final boolean reversed) {
		if (reversed) {
			return this.get(this.size() - 1 - index);
		}
		return this.get(index);
	}
}
