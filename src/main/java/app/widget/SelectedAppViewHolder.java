/*
 * Caches a selected-app row's views by id, using the same ids as AppViewHolder plus one for
 * actionButton. It also keeps the Context that click handling passes to d.t and d.D.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectedAppViewHolder extends RecyclerView.ViewHolder {

    public final ImageView actionButton;
    public final RelativeLayout background;
    public final Context context;
    public final ImageView icon;
    public final ImageView removeButton;
    public final TextView title;

    public SelectedAppViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131362354);
        this.removeButton = (ImageView) view.findViewById(2131362352);
        this.icon = (ImageView) view.findViewById(2131362353);
        this.actionButton = (ImageView) view.findViewById(2131362351);
        this.background = (RelativeLayout) view.findViewById(2131364477);
        // The context comes from the row's own view.
        this.context = view.getContext();
    }
}
