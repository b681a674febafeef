/*
 * Returns false for every key, so key events are left to the view's default handling.
 */
package app.notifications;

import android.view.KeyEvent;
import android.view.View;

public final class NoOpKeyListener implements View.OnKeyListener {
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
