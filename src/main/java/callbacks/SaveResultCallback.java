package callbacks;

/** Told whether saving the chosen options worked. */
public interface SaveResultCallback {
    void onSuccess();

    default void onFailure() {
    }
}
