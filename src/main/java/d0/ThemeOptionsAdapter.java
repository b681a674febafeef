package d0;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOption;

import java.util.List;

import app.wallpaper.theme.OptionsPicker;

/** Lists a custom-theme step's options by title; a tapped one becomes the picker's selection. */
public final class ThemeOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List options;
    public final OptionsPicker picker;

    public ThemeOptionsAdapter(List options, OptionsPicker picker) {
        this.options = options;
        this.picker = picker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorOption option = (ColorOption) options.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(option.title);
        view.setSelected(option == picker.selectedOption);
        view.setOnClickListener(v -> {
            picker.setSelectedOption(option);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
