/*
 * RecyclerView holder whose item view is the root of a DataItemBinding, keeping the binding, typed
 * as ViewDataBinding, for later binding.
 */
package app.ui2;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DataItemBinding;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
   public final ViewDataBinding binding;

   public DataBindingViewHolder(final DataItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
