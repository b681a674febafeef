package com.welrovan.os14.widget.flip;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ClickDispatcher;
import com.welrovan.os14.launcher.R;

/** The flip-clock styles of the sheet as a list; a tap selects one (ClickDispatcher 2). */
public class FlipOptionAdapter extends RecyclerView.Adapter<FlipOptionHolder> {
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipOptionAdapter(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public FlipOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlipOptionHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(FlipOptionHolder holder, int position) {
        holder.label.setText(holder.label.getContext().getString(R.string.flip_widget_style, position + 1));
        holder.itemView.setOnClickListener(new ClickDispatcher(2, this, holder));
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
