/*
 * Holder whose item view is itself a RecyclerView, for nested lists; the field keeps that view
 * with its RecyclerView type.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
   public final RecyclerView recyclerView;

   public RecyclerViewHolder(final RecyclerView recyclerView) {
      super(recyclerView);
      this.recyclerView = recyclerView;
   }
}
