package coroutines;

import listeners.Operation;

/** The context with no elements. */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object fold(Object initial, Operation operation) {
        return initial;
    }

    @Override
    public Element get(ContextKey key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }
}
