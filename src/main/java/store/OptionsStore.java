package store;

import android.content.Context;

/** Holds the grid options the picker offers, read from the launcher's settings. */
public final class OptionsStore {
    public final Context context;

    public OptionsStore(Context context) {
        this.context = context;
    }
}
