package app.frame;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageBindingBase;

/** A cell of the frame picker: the frame image and its chosen mark. */
public class FrameViewHolder extends RecyclerView.ViewHolder {
    public final ImageBindingBase binding;

    public FrameViewHolder(ImageBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
