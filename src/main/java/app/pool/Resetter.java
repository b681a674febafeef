package app.pool;

/** Used to reset an object before it is returned to a pool. */
public interface Resetter {

    /**
     * Resets the given object to be returned to a pool.
     *
     * @param object The object that must be reset.
     */
    void reset(Object object);

}
