/*
 * Delegates snap-view lookup straight to PagerSnapHelper, so snapping behaves exactly as the base
 * helper does.
 */
package app.theme.list;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class PagerSnap extends PagerSnapHelper {

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return super.findSnapView(layoutManager);
    }

}
