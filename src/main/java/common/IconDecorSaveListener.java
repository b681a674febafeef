package common;

import java.util.ArrayList;

import callbacks.SaveResultCallback;

/** A store of customization options; options check against it whether they are the active ones. */
public interface IconDecorSaveListener {
    /** Saves the chosen options; a store that can't save these reports a failure. */
    default void saveShapes(ArrayList options, SaveResultCallback callback) {
        callback.onFailure();
    }
}
