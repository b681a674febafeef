/*
 * Looks up a row's title, icon, remove button and background views once by id and keeps the view's
 * Context, so binding and click code reach them without repeated lookups.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout background;
    public final Context context;
    public final ImageView icon;
    public final ImageView removeButton;
    public final TextView title;

    public AppViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131362354);
        this.removeButton = (ImageView) view.findViewById(2131362352);
        this.icon = (ImageView) view.findViewById(2131362353);
        this.background = (RelativeLayout) view.findViewById(2131364477);
        // This context is what the click handlers pass to d.t and d.D.
        this.context = view.getContext();
    }
}
