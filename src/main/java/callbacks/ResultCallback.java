package callbacks;

/** Answer of a load: the result, or an error (null when there was nothing to load). */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
