/*
 * Wraps a generated item binding as a RecyclerView view holder: the binding's root becomes the
 * holder's item view, and the binding stays reachable for later updates.
 */
package app.theme.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeLatestViewItemBinding;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public DataBindingViewHolder(ThemeLatestViewItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
