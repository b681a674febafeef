package app.pool;

/** An object that a FactoryPool hands out and takes back; its state says whether it is released. */
public interface Poolable {
    PoolState getPoolState();
}
