package app.options;

/** Told whether a selection of options was stored. */
public interface SaveCallback {
    void onSuccess();

    void onFailure();
}
