package coroutines;

import kotlin.coroutines.Continuation;

/** A suspended caller resumed once its callback fires. */
public interface ContinuationHandle extends Continuation<Object> {
}
