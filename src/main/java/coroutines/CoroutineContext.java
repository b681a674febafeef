/*
 * Declares lookup by ContextKey, key removal, merging with another context, and folding through an
 * Operation.
 */
package coroutines;

import listeners.Operation;

public interface CoroutineContext {

    Object fold(final Object initial, final Operation operation);

    Element get(final ContextKey key);

    CoroutineContext minusKey(final ContextKey key);

    CoroutineContext plus(final CoroutineContext context);

}
