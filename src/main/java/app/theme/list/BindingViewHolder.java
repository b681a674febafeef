/*
 * Keeps a list-item data binding together with its root view, which is passed to
 * RecyclerView.ViewHolder as the item view.
 */
package app.theme.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ListItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
