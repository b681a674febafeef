package coroutines;

/**
 * Key for the [ContinuationInterceptor].
 */
public final class ContinuationInterceptorKey implements ContextKey {

    /**
     * Shared instance.
     */
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();

}
