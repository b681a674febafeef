/*
 * Holds the container layout and download progress button of a button layout; a concrete binding
 * passes them in after mapping its views, and no observable fields are registered with the base
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tortadex.views.DownloadProgressButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final DownloadProgressButton downloadButton;

    public ButtonBaseBinding(Object obj, View view, LinearLayout linearLayout, DownloadProgressButton downloadProgressButton) {
        super(obj, view, 0);
        this.container = linearLayout;
        this.downloadButton = downloadProgressButton;
    }
}
