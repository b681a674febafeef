package item;

/** An empty entry that starts a wrapped item list. */
public final class WrappedItem {
}
