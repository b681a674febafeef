/*
 * Holds one pager page's card_option_node binding so OptionAdapter can reach its three rows.
 */
package app.iconback;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardOptionNodeBinding;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final CardOptionNodeBinding binding;

    public OptionViewHolder(CardOptionNodeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
