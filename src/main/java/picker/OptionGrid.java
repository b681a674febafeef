package picker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import option.CustomizationOption;

/** One page of option tiles; the tiles in selectedOptions show as selected, a tap goes to the listener. */
public class OptionGrid {
    public final List options;
    public ArrayList selectedOptions;
    public OnOptionClickListener listener;
    public final RecyclerView.Adapter adapter;

    public OptionGrid(RecyclerView recyclerView, List options, ArrayList selectedOptions) {
        this.options = options;
        this.selectedOptions = selectedOptions;
        this.adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CustomizationOption option = (CustomizationOption) OptionGrid.this.options.get(position);
                TextView tile = (TextView) holder.itemView;
                tile.setText(option.getTitle());
                tile.setSelected(OptionGrid.this.selectedOptions.contains(option));
                tile.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onOptionClick(option);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return OptionGrid.this.options.size();
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.setAdapter(adapter);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }
}
