package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

// Pool which wraps another pool of objects.
public final class FactoryPool implements Pools.Pool {

    public final FactoryPools.Factory factory;
    public final Pools.Pool pool;
    public final Resetter resetter;

    // Wraps the given pool and specifies the factory to use to construct new objects and the
    // resetter to use to reset objects.
    public FactoryPool(Pools.SynchronizedPool pool, FactoryPools.Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    // Return an object from the wrapped pool if there are any available, and otherwise allocate a
    // new object.
    @Override
    public final Object acquire() {
        // A null from the wrapped pool means it is empty, and that is the only case where the
        // factory is asked for a new object.
        Object object = pool.acquire();
        if (object == null) {
            object = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + object.getClass());
            }
        }
        // Objects taken from the pool and freshly created ones alike are marked as not released
        // before they are handed out.
        if (object instanceof Poolable) {
            ((Poolable) object).getPoolState().released = false;
        }
        return object;
    }

    // Mark the object as released, reset it and hand it back to the wrapped pool.
    @Override
    public final boolean release(Object obj) {
        // The released flag is set before the reset, so a resetter sees the object already marked.
        if (obj instanceof Poolable) {
            ((Poolable) obj).getPoolState().released = true;
        }
        resetter.reset(obj);
        // The result of the wrapped pool is passed through, so false can mean the pool was full
        // and the object is simply dropped.
        return pool.release(obj);
    }

}
