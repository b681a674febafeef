/*
 * RecyclerView holder built on an ItemViewBinding's root view, keeping the binding to reach the
 * item's child views.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final ItemViewBinding binding;

   public ItemViewHolder(final ItemViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
