/*
 * Binds a list of AppItem objects to RecyclerView cells inflated from appdrawer_icon, each cell
 * showing an icon and a label. The darkText flag picks black or white label text, so a change to
 * it only shows after the cells are rebound.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.List;

public final class AppAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final Context context;
    public boolean darkText;
    public List items;

    public AppAdapter(Context context, boolean darkText) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.darkText = darkText;
    }

    @Override
    public final int getItemCount() {
        List appsList = this.items;
        // items may still be null before a list is assigned; that counts as zero cells instead of
        // failing.
        return appsList == null ? 0 : appsList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.icon.setImageDrawable(((AppItem) this.items.get(i)).iconDrawable);
        iconViewHolder.label.setText(((AppItem) this.items.get(i)).label);
        iconViewHolder.label.setTextColor(darkText ? Color.BLACK : Color.WHITE);
        // A new ActionClickListener is created on every bind, capturing the bound position i and
        // this adapter.
        iconViewHolder.itemView.setOnClickListener(new ActionClickListener(i, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.appdrawer_icon, viewGroup, false);
        return new IconViewHolder(view);
    }

}
