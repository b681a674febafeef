package coroutines;

/**
 * Coroutine context element that intercepts coroutine continuations.
 */
public interface ContinuationInterceptor extends Element {

    int DEFAULT_PRIORITY = 0;

    Continuation interceptContinuation(final Continuation continuation);

    /**
     * Takes a continuation that interceptContinuation returned earlier.
     */
    void releaseInterceptedContinuation(final Continuation continuation);

}
