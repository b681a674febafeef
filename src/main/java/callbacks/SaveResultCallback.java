package callbacks;

/** Told whether saving the chosen options worked. */
public interface SaveResultCallback extends app.options.SaveCallback {
    void onSuccess();

    default void onFailure() {
    }
}
