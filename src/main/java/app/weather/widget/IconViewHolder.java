/*
 * Caches the icon and label views of one drawer cell, found once by the feed_icon and feed_label
 * ids so that binding need not search the view tree again.
 */
package app.weather.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public IconViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.feed_icon);
        label = view.findViewById(R.id.feed_label);
    }

}
