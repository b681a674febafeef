/*
 * Holds a divider row between notification sections. The row takes taps without acting, while its
 * image forwards clicks with this holder to a dispatcher at index 6, which DelayedStartTask mode 0
 * casts back to DividerViewHolder to reach the adapter's groups.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ViewClickDispatcher;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView dividerView;
    public final NotificationAdapter adapter;

    public DividerViewHolder(NotificationAdapter holder, View view) {
        super(view);
        adapter = holder;
        dividerView = (ImageView) view.findViewById(2131363347);
        view.setOnClickListener(new IgnoreClickListener());
        dividerView.setOnClickListener(new ViewClickDispatcher(this, 6));
    }
}
