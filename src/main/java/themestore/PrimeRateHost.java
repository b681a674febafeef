package themestore;

import android.app.Activity;

/** An application that may ask the user to rate the app before a store item opens. */
public interface PrimeRateHost {
    /** True when the dialog was shown (the item does not open then). */
    boolean showPrimeRateDialog(Activity activity);
}
