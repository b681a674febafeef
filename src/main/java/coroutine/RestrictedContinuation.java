/*
 * Makes the coroutine context of a continuation always EmptyCoroutineContext and rejects at
 * construction any parent continuation whose context differs; a null continuation passes the
 * check.
 */
package coroutine;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BubbleParticle {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override // coroutines.Continuation
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
