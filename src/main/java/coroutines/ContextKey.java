package coroutines;

/** Key of an Element in a CoroutineContext. */
public interface ContextKey {
}
