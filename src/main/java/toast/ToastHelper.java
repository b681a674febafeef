package toast;

import android.content.Context;
import android.widget.Toast;

/** Makes the app's toasts. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast makeText(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}
