package app.pool;

/** Whether a pooled object is back in its pool. */
public final class PoolState {
    public volatile boolean released;
}
