package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter that makes each row in two steps: its content view, then the holder wrapping it. */
public abstract class ContentViewAdapter extends RecyclerView.Adapter {

    public abstract View onCreateContentView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCompatCreateViewHolder(View view);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent));
    }
}
