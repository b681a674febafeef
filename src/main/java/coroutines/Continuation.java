package coroutines;

/**
 * A continuation after a suspension point.
 */
public interface Continuation {

    /**
     * Returns the context of this continuation.
     */
    CoroutineContext getContext();

    /**
     * Resumes the corresponding coroutine with the given result.
     */
    void resumeWith(final Object result);

}
