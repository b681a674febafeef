package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.options.CustomOption;
import app.selection.OptionSelectedListener;

/** Shows options as tiles in a list (or a grid); a tap selects one and tells the listeners. */
public class GridAdapter {
    public final RecyclerView recyclerView;
    public final List options;
    public final boolean useGrid;
    public final int checkmarkStyle;
    public final Set listeners = new HashSet();
    public Object manager;
    public CustomOption selectedOption;
    public RecyclerView.Adapter adapter;

    public GridAdapter(RecyclerView recyclerView, List options, boolean useGrid, int checkmarkStyle) {
        this.recyclerView = recyclerView;
        this.options = options;
        this.useGrid = useGrid;
        this.checkmarkStyle = checkmarkStyle;
    }

    /** Fills the list with the options; manager tells which option is the applied one. */
    public void bind(Object manager) {
        this.manager = manager;
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CustomOption option = (CustomOption) options.get(position);
                TextView tile = (TextView) holder.itemView;
                tile.setText(option.getTitle());
                tile.setSelected(option == selectedOption);
                tile.setActivated(option.isActive(GridAdapter.this.manager));
                tile.setOnClickListener(v -> setSelectedOption(option));
            }

            @Override
            public int getItemCount() {
                return options.size();
            }
        };
        recyclerView.setLayoutManager(useGrid
                ? new GridLayoutManager(recyclerView.getContext(), 4)
                : new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** Marks the option selected; listeners hear of it only when it changes. */
    public void setSelectedOption(Object option) {
        if (option == selectedOption || !options.contains(option)) {
            return;
        }
        selectedOption = (CustomOption) option;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        for (Object listener : listeners) {
            ((OptionSelectedListener) listener).onOptionSelected(selectedOption);
        }
    }
}
