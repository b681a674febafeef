/*
 * Holds the views of one notification row (icon, app name, time, title and text), with a click
 * handler that receives this holder at index 3. When the adapter has a listener and the layout's
 * background view is a BlurView, that view gets a blur drawable built from the notification
 * center's notificationManager and a dimension resource.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DispatchCallbacks;
import app.ui.ClickHandler;

import com.welrovan.os14.launcher.blur.BlurView;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView appNameView;
    public final TextView timeView;
    public final TextView titleView;
    public final NotificationAdapter adapter;
    public final TextView textView;

    public NotificationViewHolder(NotificationAdapter holder, View view) {
        super(view);
        adapter = holder;
        iconView = (ImageView) view.findViewById(2131363334);
        appNameView = (TextView) view.findViewById(2131363335);
        timeView = (TextView) view.findViewById(2131363336);
        titleView = (TextView) view.findViewById(2131363337);
        textView = (TextView) view.findViewById(2131363338);
        View blurView = view.findViewById(2131364475);
        DispatchCallbacks listener = holder.listener;
        // The listener's target is cast to NotificationCenterView, so the listener must wrap one.
        if (listener != null && (blurView instanceof BlurView)) {
            ((BlurView) blurView).createBlurDrawable(((NotificationCenterView) listener.target).notificationManager, ((NotificationCenterView) listener.target).getResources().getDimensionPixelSize(2131167242));
        }
        view.setOnClickListener(new ClickHandler(this, 3));
    }
}
