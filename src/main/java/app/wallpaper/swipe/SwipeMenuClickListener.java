/*
 * Click listener for a swipe-menu view. It stops early when the menu view's c field is null. It
 * also stops when the a field is set and a() on it, cast to SwipeMenuLayout, returns false.
 * Otherwise it reads the adapter position, the clicked view's id and the listener's recycler view
 * before returning.
 */
package app.wallpaper.swipe;

import android.view.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import picker.ColorStepFragment;

public final class SwipeMenuClickListener implements View.OnClickListener {
    public final SwipeMenuView menuView;

    public SwipeMenuClickListener(SwipeMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View view) {
        SwipeMenuView menuView = this.menuView;
        if (menuView.c == null) return;

        DandelionParticle layout = menuView.a;
        // When a is null, the method falls through and does nothing further.
        if(layout != null) {
            if(!((SwipeMenuLayout)layout).a()) {
                return;
            }
            ColorStepFragment listener = menuView.c;
            int adapterPosition = menuView.b.getAdapterPosition();
            int id = view.getId();
            int recyclerFlag = SwipeMenuRecyclerView.a;
            Object obj = listener.recyclerView;
            ((SwipeMenuRecyclerView) obj).getClass();

            return;
        }
    }
}
