/*
 * Click listener with no action; DividerViewHolder sets it on its row.
 */
package app.notifications;

import android.view.View;

public final class IgnoreClickListener implements View.OnClickListener {
    public final void onClick(View v) {
    }
}
