package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter that makes each row's view first, then wraps it in its holder. */
public abstract class ContentViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract View onCreateContentView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCompatCreateViewHolder(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent));
    }
}
