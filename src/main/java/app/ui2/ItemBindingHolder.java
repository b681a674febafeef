/*
 * RecyclerView holder whose item view is the root of an ItemContentBinding, keeping the binding so
 * its views can be filled.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemContentBinding;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
   public final ItemContentBinding binding;

   public ItemBindingHolder(final ItemContentBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
