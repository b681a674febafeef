package app.options;

import callbacks.SaveResultCallback;

/** Told how applying a picked option ended. */
public interface ApplyCallback extends SaveResultCallback {
    void onSuccess();

    /** The option was not applied: the page puts its action bar away. */
    void hideActionBar();

    @Override
    default void onFailure() {
        hideActionBar();
    }
}
