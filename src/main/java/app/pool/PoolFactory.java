package app.pool;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

import graphics.NoopResetter;

// Factory for creating {@link FactoryPool}s.
public abstract class PoolFactory {

    public static final NoopResetter resetter = new NoopResetter();

    // Returns a {@link FactoryPool} backed by a synchronized pool of the given size.
    public static FactoryPool buildPool(int maxPoolSize, FactoryPools.Factory factory) {
        // Every pool built here shares the single NoopResetter, so released objects are handed
        // back as they are.
        return new FactoryPool(
          new Pools.SynchronizedPool<Object>(maxPoolSize),
          factory,
          PoolFactory.resetter
        );
    }

}
