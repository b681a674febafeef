package itemtouch;

import androidx.recyclerview.widget.RecyclerView;

/** Told of a row dragged onto another (true accepts the move) and of a row swiped away. */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

    void onItemDismiss(RecyclerView.ViewHolder holder);
}
