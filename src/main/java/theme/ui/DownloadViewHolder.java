package theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonBaseBinding;

/** A cell holding one wallpaper's download button. */
public class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ButtonBaseBinding binding;

    public DownloadViewHolder(ButtonBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
