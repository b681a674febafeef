/*
 * Holds the views of one notification row for NotificationAdapter: icon, app name, time, title,
 * text and count, each looked up once at construction. If the row has a BlurView and the adapter
 * has a listener, the blur is set up from the NotificationCenterView that the listener targets,
 * sized by a dimension resource. Row clicks go through DispatchClickListener with code 3 and this
 * holder.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.blur.BlurView;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import app.clicks.DispatchCallbacks;
import app.actions.DispatchClickListener;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final ImageView iconView;
    public final TextView appNameView;
    public final TextView timeView;
    public final TextView titleView;
    public final TextView textView;
    public final TextView countView;

    public FooterViewHolder(NotificationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = (ImageView) itemView.findViewById(2131363304);
        appNameView = (TextView) itemView.findViewById(2131363309);
        timeView = (TextView) itemView.findViewById(2131363310);
        titleView = (TextView) itemView.findViewById(2131363311);
        textView = (TextView) itemView.findViewById(2131363312);
        countView = (TextView) itemView.findViewById(2131363313);

        View blurView = itemView.findViewById(2131364475);
        // instanceof also fails on a null lookup, so layouts without the blur view skip this
        // setup.
        if (blurView instanceof BlurView) {
            DispatchCallbacks callbacks = adapter.listener;
            if (callbacks != null) {
                BlurView targetView = (BlurView) blurView;
                // The listener's target is cast to NotificationCenterView; it supplies both the
                // resources for the size and the notificationManager handed to the blur.
                NotificationCenterView centerView = (NotificationCenterView) callbacks.target;
                int dimensionPixelSize = centerView.getResources().getDimensionPixelSize(2131167242);
                targetView.createBlurDrawable(centerView.notificationManager, dimensionPixelSize);
            }
        }

        itemView.setOnClickListener(new DispatchClickListener(this, 3));
    }
}
