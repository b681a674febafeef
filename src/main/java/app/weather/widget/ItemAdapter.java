/*
 * Binds the host's events list of ColoredItem entries into rows of fixed height, each showing a
 * title, an optional subtitle and an optional coloured strip. Row height comes from the host's
 * weekRowHeight, and clicks on a row go to the host itself. The item count is read while holding
 * the events list's monitor.
 */
package app.weather.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final ContentViewHolder host;

    public ItemAdapter(ContentViewHolder host) {
        super();
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        synchronized (host.events) {
            return host.events.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        ViewGroup.LayoutParams lp = listItemViewHolder.itemView.getLayoutParams();
        lp.height = host.weekRowHeight;
        listItemViewHolder.itemView.setLayoutParams(lp);
        listItemViewHolder.itemView.setOnClickListener(host);
        ColoredItem coloredItem = (ColoredItem) host.events.get(position);
        listItemViewHolder.titleView.setText(coloredItem.name);
        TextView textView = listItemViewHolder.titleView;
        Typeface typeface = null;
        // The title uses the default typeface (null) only when the name equals the celcius string;
        // any other name uses the host's monthTypeface.
        if (!TextUtils.equals(host.getResources().getString(R.string.celcius), coloredItem.name)) {
            typeface = host.monthTypeface;
        }
        textView.setTypeface(typeface);
        View view = listItemViewHolder.container;
        // A null or empty summary hides the subtitle. The subtitle must be made visible again
        // explicitly for other rows because holders are reused.
        if (TextUtils.isEmpty(coloredItem.summary)) {
            listItemViewHolder.subtitleView.setVisibility(View.GONE);
        } else {
            listItemViewHolder.subtitleView.setVisibility(View.VISIBLE);
            listItemViewHolder.subtitleView.setText(coloredItem.summary);
        }
        ImageView iconView = listItemViewHolder.iconView;
        // Colour 0 means no strip: the icon is hidden and the content's left margin drops to 0.
        // Any other value tints the icon and indents the content by value_40px_un7a. ColoredItem's
        // parse fallback is red rather than 0, so an unparsable colour still shows a strip.
        if (coloredItem.color == 0) {
            iconView.setVisibility(View.GONE);
            if (view != null) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;
            }
        } else {
            iconView.setColorFilter(coloredItem.color);
            iconView.setVisibility(View.VISIBLE);
            if (view != null) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = (int) host.getResources().getDimension(R.dimen.value_40px_un7a);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(LayoutInflater.from(host.getContext()).inflate(R.layout.weatherwidges_list_item, parent, false));
    }

}
