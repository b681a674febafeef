/*
 * Looks up the row's container, icon and selection mark by id, and registers the adapter on the
 * container. A row click therefore reaches ColorAdapter.onClick with the container's id.
 */
package app.rgblight;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView icon;
    public final ImageView selectedMark;

    public ColorViewHolder(ColorAdapter colorAdapter, View view) {
        super(view);
        this.container = view.findViewById(2131362688);
        this.icon = (ImageView) view.findViewById(2131363009);
        this.selectedMark = (ImageView) view.findViewById(2131363018);
        this.container.setOnClickListener(colorAdapter);
    }
}
