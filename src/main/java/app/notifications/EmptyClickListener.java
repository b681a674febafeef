/*
 * Click listener that does nothing; AppNameViewHolder uses it so its row consumes taps.
 */
package app.notifications;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final void onClick(View v) {
    }
}
