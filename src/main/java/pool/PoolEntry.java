package pool;

/** A pooled pair of references, cleared before it goes back to its pool. */
public class PoolEntry {
    public Object first;
    public Object second;
}
