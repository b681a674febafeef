package graphics;

import app.pool.Resetter;

/** Leaves a released pool object as it is. */
public final class NoopResetter implements Resetter {
    @Override
    public void reset(Object object) {
    }
}
