package app.widget2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The calendar widget's event rows: a colour mark, the title and the time, each row listHeight tall. */
public final class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CalendarWidget widget;

    public EventListAdapter(CalendarWidget widget) {
        this.widget = widget;
    }

    @Override
    public int getItemCount() {
        // The rows are hidden while the permission notice shows.
        return widget.permissionView != null && widget.permissionView.getVisibility() == android.view.View.VISIBLE
                ? 0 : widget.events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setSingleLine(false);
        row.setMaxLines(2);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventItem event = widget.events.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(TextUtils.isEmpty(event.time) ? event.title : event.title + "\n" + event.time);
        int color;
        try {
            color = Color.parseColor("#" + event.color);
        } catch (RuntimeException e) {
            color = Color.RED;
        }
        row.setCompoundDrawablePadding(8);
        row.setCompoundDrawablesRelative(new android.graphics.drawable.ColorDrawable(color) {
            {
                setBounds(0, 0, 6, 32);
            }
        }, null, null, null);
        if (widget.listHeight > 0) {
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widget.listHeight));
        }
    }
}
