/*
 * Applies drag-to-reorder moves to the sidebar edit screen: the two adapter positions are swapped
 * in the activity's selectedItems list and mostUsedAdapter is told of the move. Swipe dismissal
 * does nothing.
 */
package app.weather.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import itemtouch.ItemTouchHelperAdapter;

import java.util.Collections;

public final class SidebarMoveCallback implements ItemTouchHelperAdapter {
    public final SidebarEditActivity activity;

    public SidebarMoveCallback(final SidebarEditActivity activity) {
        this.activity = activity;
    }
    @Override public boolean onItemMove(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder viewHolder2) {
        int from = holder.getBindingAdapterPosition();
        int to = viewHolder2.getBindingAdapterPosition();
        // A swap rather than remove-and-insert, so only the two positions exchange entries;
        // returning true accepts the move.
        Collections.swap(activity.selectedItems, from, to);
        activity.mostUsedAdapter.notifyItemMoved(from, to);
        return true;
    }
    @Override public void onItemDismiss(RecyclerView.ViewHolder holder) {
    }
}
