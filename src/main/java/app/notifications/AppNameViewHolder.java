/*
 * Holds the views of an app-name header row in the notification list and wires its clicks: the row
 * itself takes taps without acting on them, while the container and the icon forward clicks to
 * dispatchers that receive this holder and a fixed index.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ViewClickDispatcher;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;

public final class AppNameViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final NotificationAdapter adapter;

    public AppNameViewHolder(NotificationAdapter holder, View view) {
        super(view);
        adapter = holder;
        View iconView = (ImageView) view.findViewById(2131363305);
        View containerView = (LinearLayout) view.findViewById(2131363306);
        nameView = (TextView) view.findViewById(2131363307);
        // Setting a do-nothing listener makes the row clickable, so it consumes taps without doing
        // anything.
        view.setOnClickListener(new EmptyClickListener());
        containerView.setOnClickListener(new ViewClickDispatcher(this, 5));
        iconView.setOnClickListener(new ClickDispatcher(this, 3));
    }
}
