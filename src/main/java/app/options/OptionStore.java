package app.options;

import java.util.ArrayList;

/** Saves a list of chosen icon options; the callback hears whether the save went through. */
public interface OptionStore {
    void saveOptions(ArrayList options, SaveCallback callback);
}
