/*
 * Holds the views of one event row: the title, the subtitle, the content container whose left
 * margin ItemAdapter adjusts, and the left_line image that ItemAdapter tints as the colour strip.
 * All four are found once by id when the row is created.
 */
package app.weather.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;

    public ListItemViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        container = view.findViewById(R.id.content);
        subtitleView = view.findViewById(R.id.subtitle);
        iconView = view.findViewById(R.id.left_line);
    }
}
