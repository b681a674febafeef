/*
 * Finds the row's selection mark, item icon, container and title by id, and makes the adapter the
 * container's click listener. ItemAdapter.onClick then gets clicks with the container id it
 * checks.
 */
package app.rgblight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public final View container;
    public final ImageView icon;
    public final TextView titleText;

    public ItemViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(2131363018);
        this.checkIcon = (ImageView) view.findViewById(2131363009);
        this.container = view.findViewById(2131362987);
        this.titleText = (TextView) view.findViewById(2131364429);
        this.container.setOnClickListener(itemAdapter);
    }
}
