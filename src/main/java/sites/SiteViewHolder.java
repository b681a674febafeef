package sites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A top-site cell of the search screen. */
public final class SiteViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public SiteViewHolder(TextView itemView) {
        super(itemView);
        this.titleView = itemView;
    }
}
