package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout showing a list with a loading spinner over it.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ListView listView;

    public BaseDetailBinding(Object obj, View view, ProgressBar progressBar, ListView listView) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.listView = listView;
    }
}
