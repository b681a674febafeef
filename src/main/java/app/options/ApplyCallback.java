package app.options;

/** Told how applying a picked option ended. */
public interface ApplyCallback {
    void onSuccess();

    /** The option was not applied: the page puts its action bar away. */
    void hideActionBar();
}
