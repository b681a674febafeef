/*
 * Holds a page's data binding so the adapter can reach firstItem and secondItem directly.
 */
package app.decorator;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconDecItemBinding;

public final class IconViewHolder extends RecyclerView.ViewHolder {
	public final IconDecItemBinding binding;

	public IconViewHolder(IconDecItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
